/*
 * Adapts the Logger2 interface onto AppLog: each method forwards to an AppLog level under one tag
 * built once from a fixed prefix and the constructor's tag. Throwables, exceptions and placeholder
 * arguments are folded into the message text.
 */
package app.logging2

import nav.utils.AppLog
import marker.ExportMarker
import java.util.Date

class TaggedLogger(tag: String) : Logger2 {
    companion object {
        @ExportMarker
        @JvmStatic
        fun create(tag: String): TaggedLogger {
            return TaggedLogger(tag)
        }
    }

    /**
     * Built once at construction and reused by every call.
     */
    private var tagWithPrefix: String = "视频缓存-$tag"

    override fun debug(msg: String) {
        AppLog.log(tagWithPrefix, msg)
    }

    override fun error(msg: String) {
        AppLog.error(tagWithPrefix, msg)
    }

    override fun info(msg: String) {
        AppLog.info(tagWithPrefix, msg)
    }

    override fun warn(msg: String) {
        AppLog.warn(tagWithPrefix, msg)
    }

    override fun errorWithThrowable(msg: String, throwable: Throwable) {
        // The throwable is appended through its toString, so only its class and message reach
        // AppLog, not its stack trace.
        AppLog.error(tagWithPrefix, "$msg Throwable:$throwable")
    }

    // Fills the "{}" placeholder of the message with the argument
    override fun logWithArg(msg: String, arg: String) {
        // Every "{}" is replaced, so "a {} b {}" with "x" becomes "a x b x"; the result is logged
        // at warn level.
        val msgWithArg = msg.replace("{}", arg)
        AppLog.warn(tagWithPrefix, msgWithArg)
    }

    override fun warnWithException(msg: String, e: Exception) {
        AppLog.warn(tagWithPrefix, "$msg Exception:$e")
    }

    // Fills the "{}" placeholders with the date first, then with the path
    override fun logWithDateAndPath(prefix: String, date: Date, path: String) {
        // Only the first "{}" gets the date; the next line fills every remaining one with the
        // path, so "{} at {}" becomes "<date> at <path>".
        val msgWithDate = prefix.replaceFirst("{}", date.toString())
        val msgWithPath = msgWithDate.replace("{}", path)
        AppLog.warn(tagWithPrefix, msgWithPath)
    }

    override fun errorWithException(msg: String, e: Exception) {
        AppLog.error(tagWithPrefix, "$msg Exception:$e")
    }
}
