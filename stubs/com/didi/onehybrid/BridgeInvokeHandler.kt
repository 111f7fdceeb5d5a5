/*
 * Stand-in for the hybrid SDK's bridge handler (com.didi.onehybrid): gets each call that the page
 * makes to a bridge module.
 */
package com.didi.onehybrid

import com.didi.onehybrid.jsbridge.InvokeMessage

interface BridgeInvokeHandler {
    fun handleInvoke(message: InvokeMessage)

    fun forwardInvoke(message: InvokeMessage)
}
