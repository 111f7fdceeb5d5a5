package com.didichuxing.bigdata.dp.locsdk.common.log

import android.util.Log

/**
 * The location SDK's log: lines go to android.util.Log under the tag "LocSDK".
 */
class LogHelper {
    /** A named logger over the same tag. */
    class Logger {
        fun info(msg: String?) {
            log(msg)
        }
    }

    companion object {
        private const val TAG = "LocSDK"

        @JvmField
        val logger = Logger()

        @JvmStatic
        fun log(msg: String?) {
            Log.i(TAG, msg ?: "null")
        }

        @JvmStatic
        fun i(msg: String?) {
            log(msg)
        }

        @JvmStatic
        fun logError(error: Throwable) {
            Log.e(TAG, error.toString(), error)
        }
    }
}
