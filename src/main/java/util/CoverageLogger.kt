package util

import android.util.Log

/** The JVMTI tracker's log. */
class CoverageLogger private constructor() {
    fun info(tag: String, msg: String) = Log.i(tag, msg)
    fun warn(tag: String, msg: String) = Log.w(tag, msg)

    companion object {
        private val INSTANCE = CoverageLogger()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
