/*
 * Default log tag and file name constants, visible only within this module.
 */
package com.didi.sdk.foundation.logger

// 定义默认的全局常量
internal const val DEFAULT_LOG_TAG = "default";
internal const val DEFAULT_LOG_FILE = "default_main";
