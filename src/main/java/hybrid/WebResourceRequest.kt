package hybrid

import android.net.Uri
import metrics.RequestMetrics

/** One resource request of a page, as the web view's client sees it. */
interface WebResourceRequest : Tagged {
    val method: String?

    val url: Uri?

    val isForMainFrame: Boolean

    fun getRequestHeaders(): Map<String, String>?

    fun getExtraHeaders(): Map<String, String>?

    val isRedirect: Boolean

    /** The request's load metrics (the same object as [metrics]). */
    val error: RequestMetrics?

    val metrics: RequestMetrics?
        get() = error

    val hasGesture: Boolean

    fun getQueryString(): String?
}
