package com.didi.sdk.business.core.home.util

import com.alibaba.fastjson.JSON

/** Whether two JSON texts hold the same values (key order aside); unparsable text equals only itself. */
object FastJsonComparator {
    @JvmStatic
    fun isEqual(first: String?, second: String?): Boolean = try {
        JSON.parse(first) == JSON.parse(second)
    } catch (e: RuntimeException) {
        first == second
    }
}
