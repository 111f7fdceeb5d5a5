/*
 * Stand-in for the hybrid SDK's bridge message (com.didi.onehybrid): one call of the page to a
 * bridge module (the module object, its name, the method and its string arguments).
 */
package com.didi.onehybrid.jsbridge

class InvokeMessage(val module: Any, val moduleName: String, val method: String, val args: List<String?>)
