/*
 * Implements ReportingCallback by forwarding each overridden call, with its argument or return
 * value unchanged, to the delegate given at construction, adding no behaviour of its own.
 */
package hybrid

class DelegatingReporter(private val delegate: hybrid.ReportingCallback) : hybrid.ReportingCallback
{
    override fun report(report: Boolean) {
        delegate.report(report)
    }

    override fun setAvailable(allowReporting: Boolean) {
        delegate.setAvailable(allowReporting)
    }

    override fun getPayload(): Any? {
        return delegate.getPayload()
    }

    override fun allowReporting(report: Boolean) {
        delegate.allowReporting(report)
    }
}
