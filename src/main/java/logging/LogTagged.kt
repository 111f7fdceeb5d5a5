package logging

import android.util.Log

/** Logs [message] under [tag]. */
fun logTagged(tag: String, message: String) {
    Log.i(tag, message)
}
