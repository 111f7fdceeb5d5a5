package app.log

import android.util.Log

/** One download log event: its level (android.util.Log's) and fields, written as one line. */
class LogEvent private constructor(private val level: Int, private val fields: Map<String, Any?>) {
    fun send() {
        Log.println(level, DownloadLog.TAG_NAME, fields.toString())
    }

    class Builder(private val level: Int) {
        private val fields = LinkedHashMap<String, Any?>()

        fun add(key: String, value: Any?): Builder = apply { fields[key] = value }

        fun send() = LogEvent(level, fields).send()
    }
}
