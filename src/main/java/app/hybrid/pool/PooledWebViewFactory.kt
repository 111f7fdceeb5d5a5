/*
 * Hands out WebView2 instances, reusing one from the shared pool when acquire returns one and
 * otherwise building a new FusionBaseWebView.
 */
package app.hybrid.pool

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import logging.logTagged
import webpool.WebViewPoolHolder
import webview.WebView2
import webviewfactory.WebViewFactory

/**
 * 默认WebView创建工厂
 *
 */
open class PooledWebViewFactory: WebViewFactory {

    companion object {
        private val TAG = "FusionWebViewFactory"
    }
    override fun obtainWebView(context: Context): WebView2 {
        var base = WebViewPoolHolder.pool.acquire()
        // A pooled view whose context is a MutableContextWrapper has its base context switched to
        // the caller's context; a view with any other context keeps it unchanged.
        if (base?.view?.context is MutableContextWrapper) {
            (base?.view?.context as MutableContextWrapper).baseContext = context
        }
        logTagged(TAG, "web pool is hit " + (base != null));
        // The new view gets a MutableContextWrapper, the same context type the rebinding step
        // above recognises.
        return base ?: FusionBaseWebView(MutableContextWrapper(context))
    }

}
