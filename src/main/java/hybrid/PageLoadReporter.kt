package hybrid

import com.didi.sdk.foundation.hybrid.WebUtils

/**
 * The load reports of one page: report(false) when its load starts (a preload report), report(true)
 * when it has loaded; nothing once reporting is switched off.
 */
class PageLoadReporter(private val url: String?) : ReportingCallback {
    @Volatile
    private var allowed = true

    override fun report(report: Boolean) {
        if (!allowed) return
        if (report) WebUtils.reportHasLoad(url) else WebUtils.reportPreLoad(url)
    }

    override fun setAvailable(allowReporting: Boolean) {
        allowed = allowReporting
    }

    override fun getPayload(): Any? = url

    override fun allowReporting(report: Boolean) {
        allowed = report
    }
}
