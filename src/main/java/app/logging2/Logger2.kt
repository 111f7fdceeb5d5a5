package app.logging2

import java.util.Date

/** A logger whose messages may carry an argument, a date and path, or an exception. */
interface Logger2 {
    fun debug(msg: String)
    fun error(msg: String)
    fun info(msg: String)
    fun warn(msg: String)
    fun errorWithThrowable(msg: String, throwable: Throwable)
    fun logWithArg(msg: String, arg: String)
    fun warnWithException(msg: String, e: Exception)
    fun logWithDateAndPath(prefix: String, date: Date, path: String)
    fun errorWithException(msg: String, e: Exception)
}
