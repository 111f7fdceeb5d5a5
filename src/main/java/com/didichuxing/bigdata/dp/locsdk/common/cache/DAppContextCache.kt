package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context

/** The application context that the location SDK was started with. */
class DAppContextCache {
    companion object {
        @Volatile
        var appContext: Context? = null
    }
}
