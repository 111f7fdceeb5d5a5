package com.didi.sdk.tools.utils

import java.security.MessageDigest

/** Keys for cached data: the MD5 of the key in hex, safe as a file name and as a memory key. */
object CacheKeyUtil {
    @JvmStatic
    fun toFileName(key: String): String = md5(key)

    fun toMemoryKey(key: String): String = md5(key)

    private fun md5(key: String): String =
        MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
}
