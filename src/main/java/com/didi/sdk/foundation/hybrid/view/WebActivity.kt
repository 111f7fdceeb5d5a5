package com.didi.sdk.foundation.hybrid.view

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.ClientCertRequest
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.hybrid.pool.PooledWebViewFactory
import app.hybrid.util.WebViewUtil
import app.webview.WebChromeHandler
import app.webview2.ClientCertRequestAdapter
import app.webview2.WebResourceRequestAdapter
import app.webview2.WebResourceResponseAdapter
import com.didi.onehybrid.BridgeInvokeHandler
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.jsbridge.InvokeMessage
import com.didi.onehybrid.util.WhiteCheckUtil
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.foundation.hybrid.WebUtils
import fusion.setting.FusionSettingSupervisor
import hybrid.ClientCertRequestWrapper
import hybrid.DelegatingReporter
import hybrid.PageLoadReporter
import hybrid.WebResourceRequestWrapper
import hybrid.WebResourceResponseWrapper
import indicator.WebIndicator
import interceptor.Interceptor2
import web.WebResponse
import java.io.ByteArrayInputStream

/**
 * The web page screen that UrlRouter's page intents open: a pooled web view with the app's bridge
 * modules, its load progress bar, the chained client (WebChromeHandler) and the offline bundle
 * interceptors of the hybrid settings.
 */
class WebActivity : FragmentActivity(), HybridContainer {

    override var webView: WebView? = null
        private set
    override val activity: Activity
        get() = this

    private val supervisor = FusionSettingSupervisor(null, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.dataString ?: return finish()
        intent.getStringExtra(UrlRouter.EXTRA_TITLE)?.let { title = it }
        val page = PooledWebViewFactory().obtainWebView(this)
        val view = page.view as FusionBaseWebView
        webView = view
        val indicator = WebIndicator(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(indicator)
            addView(view, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        view.settings.userAgentString = view.settings.userAgentString + " " + supervisor.getUserAgent()
        view.attachModules(this)
        view.setExtraData("whiteChecker", WhiteCheckUtil())
        view.setBridgeHandler(object : BridgeInvokeHandler {
            override fun handleInvoke(message: InvokeMessage) = supervisor.dispatchInvokeMessage(message)
            override fun forwardInvoke(message: InvokeMessage) = supervisor.forwardInvokeMessage(message)
        })
        val chain = WebChromeHandler(page, indicator, FusionRuntimeInfo())
        val reporter = DelegatingReporter(PageLoadReporter(url))
        view.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(v: WebView, request: WebResourceRequest): WebResourceResponse? =
                intercept(WebResourceRequestWrapper(WebResourceRequestAdapter(request)))

            override fun onPageStarted(v: WebView, pageUrl: String?, favicon: Bitmap?) {
                reporter.report(false)
                chain.onPageStarted(page, pageUrl, favicon)
            }

            override fun onPageFinished(v: WebView, pageUrl: String?) {
                reporter.report(true)
                chain.onPageFinished(page, pageUrl)
            }

            @Deprecated("the chain takes both forms")
            override fun onReceivedError(v: WebView, code: Int, description: String?, failingUrl: String?) {
                chain.onReceivedError(page, code, description, failingUrl)
            }

            override fun onReceivedHttpError(v: WebView, request: WebResourceRequest, response: WebResourceResponse) {
                chain.onReceivedHttpError(page, WebResourceRequestWrapper(WebResourceRequestAdapter(request)),
                    WebResourceResponseWrapper(WebResourceResponseAdapter(response)))
            }

            override fun onReceivedClientCertRequest(v: WebView, request: ClientCertRequest) {
                ClientCertRequestWrapper(ClientCertRequestAdapter(request), this@WebActivity).cancel()
            }
        }
        view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(v: WebView, newProgress: Int) = chain.onProgressChanged(page, newProgress)

            override fun onReceivedTitle(v: WebView, pageTitle: String?) {
                title = pageTitle
                chain.onReceivedTitle(page, pageTitle)
            }

            override fun onConsoleMessage(message: ConsoleMessage): Boolean =
                chain.onConsoleMessage(object : IConsoleMessage {
                    override fun message() = message.message()
                    override fun sourceId() = message.sourceId()
                    override fun lineNumber() = message.lineNumber()
                })
        }
        view.loadUrl(WebUtils.instance.rewriteUrl(supervisor.rewriteUrl(url)) ?: url, supervisor.getHeaders())
    }

    /** Runs the request through the hybrid interceptors; a null answer loads it from the network. */
    private fun intercept(request: hybrid.WebResourceRequest): WebResourceResponse? {
        val interceptors = listOfNotNull(supervisor.getOfflineInterceptor()) + supervisor.getInterceptors()
        fun chainAt(index: Int, request: hybrid.WebResourceRequest): Interceptor2.Chain = object : Interceptor2.Chain {
            override fun request() = request
            override fun proceed(request: hybrid.WebResourceRequest): WebResponse? =
                interceptors.getOrNull(index + 1)?.intercept2(chainAt(index + 1, request))
        }
        val answer = interceptors.firstOrNull()?.intercept2(chainAt(0, request)) ?: return null
        return WebResourceResponse(answer.mimeType, answer.encoding, ByteArrayInputStream(answer.body ?: ByteArray(0)))
            .apply { responseHeaders = answer.headers }
    }

    override fun onDestroy() {
        WebViewUtil.releaseFusionWebView(webView as? FusionBaseWebView)
        webView = null
        super.onDestroy()
    }
}
