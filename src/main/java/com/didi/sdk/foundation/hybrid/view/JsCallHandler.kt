/*
 * Exposes JavaScript-callable bridge methods that let the page in hybridContainer's WebView share
 * to WeChat or save an image. Every entry point first checks isUrlBlocked inside
 * Schedulers.runInMainThread, then hands the parsed JSON to ShareModule or ImageModule through
 * Schedulers.execute. When the page passes a callback name, buildCallback wraps it so the module's
 * result is sent back by evaluating "name(result);" in the same WebView on the UI thread.
 */
package com.didi.sdk.foundation.hybrid.view

import android.os.Looper
import android.webkit.JavascriptInterface
import app.reflect.Callback2
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.foundation.hybrid.HybridSpiDepsApi
import com.didi.sdk.foundation.hybrid.module.ImageModule
import com.didi.sdk.foundation.hybrid.module.ShareModule
import com.didi.sdk.tools.utils.Schedulers
import org.json.JSONObject

class JsCallHandler(private val hybridContainer: HybridContainer) {

    companion object {

        const val JsCallHandlerAlias = "kfDriverAndroidJSBridge"

        const val TEXT_ZOOM = 100

        /**
         * Builds a script such as javascript:onShare({"ok":1}); from the callback name and the
         * response's toString().
         */
        private const val CALLBACK_TO_JS = "javascript:%s(%s);"
    }

    @JavascriptInterface
    @JvmOverloads
    fun callWXShare(paramsJson: String?, callbackMethod: String? = null) {
        shareWeChat(paramsJson, callbackMethod)
    }

    /**
     * The four share entry points are aliases that all forward to shareWeChat with the same
     * arguments.
     */
    @JavascriptInterface
    @JvmOverloads
    fun share_weixin_appmsg(paramsJson: String?, callbackMethod: String? = null) {
        shareWeChat(paramsJson, callbackMethod)
    }

    @JavascriptInterface
    @JvmOverloads
    fun shareWeixinAppmsg(paramsJson: String?, callbackMethod: String? = null) {
        shareWeChat(paramsJson, callbackMethod)
    }

    @JavascriptInterface
    @JvmOverloads
    fun weixin_appmsg(paramsJson: String?, callbackMethod: String? = null) {
        shareWeChat(paramsJson, callbackMethod)
    }

    @JavascriptInterface
    @JvmOverloads
    fun saveImage(paramsJson: String?, callbackMethod: String? = null) {
        Schedulers.runInMainThread {
            if (isUrlBlocked) {
                HybridSpiDepsApi.log("JsCallHandler - saveImage cancelled.")
                return@runInMainThread
            }

            Schedulers.execute {
                // A null payload ends the call silently, so no callback ever reaches the page.
                if (paramsJson == null) return@execute
                try {
                    ImageModule(hybridContainer).saveImage(JSONObject(paramsJson), buildCallback(callbackMethod))
                } catch (e: Exception) {
                    HybridSpiDepsApi.log("JsCallHandler - saveImage failed. ${e.localizedMessage}")
                }
            }
        }
    }

    private fun shareWeChat(info: String?, callback: String?) {
        Schedulers.runInMainThread {
            if (isUrlBlocked) {
                HybridSpiDepsApi.log("JsCallHandler - shareWeChat cancelled.")
                return@runInMainThread
            }

            Schedulers.execute {
                if (info == null) return@execute
                try {
                    ShareModule(hybridContainer).shareToWechat(JSONObject(info), buildCallback(callback))
                } catch (e: Exception) {
                    HybridSpiDepsApi.log("JsCallHandler - shareWeChat failed. ${e.localizedMessage}")
                }
            }
        }
    }

    /**
     * Without a callback name the module receives null instead of a Callback2.
     */
    private fun buildCallback(callback: String?) =
            if (callback == null) null else Callback2 { o -> invokeCallback(callback, o) }

    /**
     * A single-element argument array is unwrapped before it is handed to JavaScript.
     */
    private fun invokeCallback(method: String, response: Any?) = if (response is Array<*> && response.size == 1) {
        // For example, a response of arrayOf("ok") evaluates method(ok) rather than the array's
        // toString().
        evaluateJavascript(method, response[0])
    } else {
        evaluateJavascript(method, response)
    }

    private fun evaluateJavascript(method: String?, response: Any?) {
        // A null response becomes an empty argument, producing method();.
        val arg = response?.toString() ?: ""
        val js = String.format(CALLBACK_TO_JS, method, arg)

        fun evaluate() {
            val webView = this@JsCallHandler.hybridContainer.webView ?: return
            webView.evaluateJavascript(js) { }
        }

        // WebView.evaluateJavascript must run on the UI thread, so calls from other threads are
        // posted through the activity.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            evaluate()
        } else {
            runOnUiThread { evaluate() }
        }
    }

    private fun runOnUiThread(block: () -> Unit) {
        // If the activity is gone, the block is dropped and the result never reaches the page.
        this@JsCallHandler.hybridContainer.activity?.runOnUiThread { block.invoke() }
    }

    private val isUrlBlocked: Boolean
        get() {
            // With link verification disabled, every page may use the bridge.
            if (HybridSpiDepsApi.isLinkVerifyDisabled()) {
                return false
            }

            // A missing activity, WebView or URL counts as blocked.
            val activity = this@JsCallHandler.hybridContainer.activity ?: return true
            val webView = this@JsCallHandler.hybridContainer.webView ?: return true
            val url = webView.url ?: return true

            val waterProofLinkVerifier = FusionEngine.getInstance().getLinkVerifier()
            val verifyResult = waterProofLinkVerifier.verify(
                    activity,
                    url
            )

            // The current page URL must pass the FusionEngine link verifier, otherwise the call is
            // cancelled.
            return !verifyResult
        }
}
