package config

import android.util.Log

/** Log lines of the remote config's readers. */
object StatusListener {
    private const val TAG = "AppConfig"

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
