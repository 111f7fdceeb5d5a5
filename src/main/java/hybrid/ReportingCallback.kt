package hybrid

/** Reports of a web page that may be switched on or off, with the payload they carry. */
interface ReportingCallback {
    fun report(report: Boolean)

    fun setAvailable(allowReporting: Boolean)

    fun getPayload(): Any?

    fun allowReporting(report: Boolean)
}
