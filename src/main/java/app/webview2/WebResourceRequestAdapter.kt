package app.webview2

import android.net.Uri
import android.webkit.WebResourceRequest
import metrics.RequestMetrics

/** Bridges android.webkit.WebResourceRequest to the hybrid layer's request, with its load metrics. */
class WebResourceRequestAdapter(private val origin: WebResourceRequest) : hybrid.WebResourceRequest {
    private val requestMetrics = RequestMetrics()

    override val method: String? get() = origin.method
    override val url: Uri? get() = origin.url
    override val isForMainFrame: Boolean get() = origin.isForMainFrame
    override fun getRequestHeaders(): Map<String, String>? = origin.requestHeaders
    override fun getExtraHeaders(): Map<String, String>? = null
    override val isRedirect: Boolean get() = origin.isRedirect
    override val tag: Any? get() = origin
    override val error: RequestMetrics? get() = requestMetrics
    override val hasGesture: Boolean get() = origin.hasGesture()
    override fun getQueryString(): String? = origin.url?.query
}
