/*
 * Wraps a WebResourceRequest and forwards every property and method to it, so the method, URL,
 * headers, redirect and gesture flags, tag, error metrics and query string all come straight from
 * the wrapped request.
 */
package hybrid

import android.net.Uri
import metrics.RequestMetrics

class WebResourceRequestWrapper(private val delegate: WebResourceRequest) : WebResourceRequest {
    override val method: String?
        get() = delegate.method

    override val url: Uri?
        get() = delegate.url

    override val isForMainFrame: Boolean
        get() = delegate.isForMainFrame

    /**
     * The header map is returned as the delegate gives it, null included.
     */
    override fun getRequestHeaders(): Map<String, String>? {
        return delegate.getRequestHeaders()
    }

    override fun getExtraHeaders(): Map<String, String>? {
        return delegate.getExtraHeaders()
    }

    override val isRedirect: Boolean
        get() = delegate.isRedirect

    override val tag: Any?
        get() = delegate.tag

    override val error: RequestMetrics?
        get() = delegate.error

    override val hasGesture: Boolean
        get() = delegate.hasGesture

    override fun getQueryString(): String? {
        return delegate.getQueryString()
    }
}
