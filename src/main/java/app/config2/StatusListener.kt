package app.config2

import android.util.Log

/** The speech resources' status log: lines are written only while it is enabled. */
class StatusListener private constructor() {
    @Volatile
    private var enabled = false

    fun enable(on: Boolean) {
        enabled = on
    }

    fun log(msg: String) {
        if (enabled) Log.i(TAG, msg)
    }

    companion object {
        private const val TAG = "SpeechRes"
        val instance = StatusListener()
    }
}
