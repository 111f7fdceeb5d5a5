package com.didi.sdk.tools.utils

import java.io.Closeable

/**
 * Closeable扩展：关闭时忽略异常，返回自身
 */
fun Closeable?.closeQuietly(): Closeable? {
    // Returns the same receiver, or null for a null receiver; any exception from close() is
    // swallowed, not rethrown.
    return this?.also {
        runCatching { it.close() }
    }
}
