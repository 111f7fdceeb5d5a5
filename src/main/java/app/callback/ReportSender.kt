package app.callback

import com.didichuxing.omega.sdk.Omega

/** Sends the QA tools' reports (JVMTI state, class coverage) as tracker events. */
object ReportSender {
    const val EVENT_ID = "ability_coverage_report"

    @JvmField
    val reporter = Reporter()

    @JvmStatic
    fun send(params: Map<String, String>) = reporter.report(params)

    class Reporter {
        fun report(params: Map<String, Any?>) {
            Omega.trackEvent(EVENT_ID, params)
        }
    }
}
