package com.didi.sdk.tools.utils

import java.util.Collections

/** Values kept in memory for the life of the process, by key. */
class CacheStore private constructor() {
    private val values = Collections.synchronizedMap(HashMap<String, Any?>())

    operator fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    companion object {
        private val INSTANCE = CacheStore()

        @JvmStatic
        fun getInstance(): CacheStore = INSTANCE
    }
}
