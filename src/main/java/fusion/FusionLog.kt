/*
 * Builds each log line with a fixed prefix and the tag, then hands it to one settable logger. Both
 * log and logTagged funnel into write.
 */
package fusion

/**
 * 日志工具类，提供通用和带Tag的接口，并提供写入时的扩展接口
 * 依赖于FusionLogger进行数据写入
 */
object FusionLog {

    /**
     * Until setLogger is called this stays null, and every write is silently dropped.
     */
    private var logger: FusionLogger? = null

    fun setLogger(fusionLogger: FusionLogger) {
        logger = fusionLogger
    }

    @JvmStatic
    fun log(message: String = "")
            = write("", message)

    @JvmStatic
    fun logTagged(tag: String = "", message: String = "")
            = write(tag, message)

    fun write(tag: String = "", message: String = "") {
        StringBuilder().let {
            it.append("[ Fusion ] ")
            // For tag "Net" and message "ok", the line passed on is "[ Fusion ] Net : ok".
            it.append(tag).append(" : ")
                    .append(message)

            logger?.writeLog(it.toString())

            it.clear()
        }
    }

}
