package app.log

import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

/**
 * Usage:
 * 1. set the custom inner core download log for your own business.
 * you can empty implement the interface Logger, and set it to DownloadLog
 * 2. invoke DownloadLog.logError to log errors.
 */
object DownloadLog {

    const val TAG_NAME = "PkgDowloadLog"

    private var logger: Logger? = null

    fun getLogger() = logger

    // falls back to a debug logger when null is passed
    fun setLogger(logger: Logger?) {
        // A null argument installs a DebugLogger, so logError keeps a receiver after this call.
        this.logger = logger ?: DebugLogger()
    }


    /**
     * Unlike setLogger, null is stored as is and logError then drops every message.
     */
    fun setLoggerUnchecked(logger: Logger?) {
        this.logger = logger
    }

    fun logError(msg: String, throwable: Throwable? = null) {
        logger?.log(msg, throwable);
    }

    fun log(msg: String) {
        // Goes through LogEvent at level 2, not through the installed logger.
        LogEvent.Builder(2).add("log", msg).send()
    }

    internal class DebugLogger : Logger {
        override fun log(msg: String, throwable: Throwable?) {
            if (throwable != null) {
                DebugProperties.isApkInDebug()
            } else {
                DebugProperties.isApkInDebug()
            }
        }
    }
}
