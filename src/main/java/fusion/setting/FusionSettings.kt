package fusion.setting

import android.content.Context
import cb.Interceptor
import com.didi.onehybrid.BridgeInvokeHandler
import org.json.JSONObject
import ra.WebView2

/** A page's own resource settings; where it gives none, the engine's apply. */
interface ResourceSetting {
    fun shouldInterceptUrl(view: WebView2?, url: String?): Boolean

    fun isOfflineEnabled(): Boolean

    val cacheMimeTypes: Set<String>?

    val extraMimeTypes: Set<String>?

    val interceptor: Interceptor?
}

/** A business's settings for its pages: URL rewriting, headers, user agent and performance reports. */
interface OrangeViewDelegate {
    fun rewriteUrl(url: String): String?

    fun reportPerformance(url: String, performance: JSONObject)

    val headers: Map<String, String>?

    val userAgent: String?

    fun shouldIntercept(context: Context, url: String): Boolean
}

/** The offline bundle settings of a page: its interceptor and which URLs are offline. */
interface StatusListener {
    val interceptor: Interceptor?

    fun isOfflineUrl(url: String): Boolean
}

/** A page's own bridge handler, after the engine's. */
interface BridgeSetting : BridgeInvokeHandler
