package lt

import nav.utils.AppLog

/** The executors' log. */
object ExecutorLogger {
    @JvmField
    val logger = Logger()

    class Logger {
        fun info(msg: String) = AppLog.info("TheOneExecutors", msg)
        fun error(msg: String) = AppLog.error("TheOneExecutors", msg)
    }
}
