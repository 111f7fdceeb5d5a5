package q50

import nav.utils.AppLog

/** The network monitor's log. */
object NetLogger {
    fun error(tag: String, msg: String, t: Throwable?) = AppLog.error(tag, msg, t)
    fun debug(tag: String, msg: String) = AppLog.log(tag, msg)
}
