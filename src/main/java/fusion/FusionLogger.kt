package fusion

/** Where FusionLog writes its lines. */
fun interface FusionLogger {
    fun writeLog(message: String)
}
