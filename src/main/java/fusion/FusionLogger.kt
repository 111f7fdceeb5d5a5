package fusion

/** Where FusionLog writes its lines. */
interface FusionLogger {
    fun writeLog(log: String)
}
