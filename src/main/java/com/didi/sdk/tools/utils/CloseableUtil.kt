package com.didi.sdk.tools.utils

import java.io.Closeable

/** Closing without errors, by the name that IOUtil calls it: the same as Closeable?.closeQuietly(). */
object CloseableUtil {
    @JvmStatic
    fun closeSafely(s: Closeable?): Closeable? = s.closeQuietly()
}
