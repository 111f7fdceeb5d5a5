/*
 * Stand-in for the hybrid SDK's engine (com.didi.onehybrid). It keeps the bridge modules the app
 * registers (name to class), the engine's resource, offline and bridge settings, the link
 * verifier and the default bridge handler, which calls the page's chosen module method. There is
 * no SDK or server here: every link passes the verifier unless a verifier is set.
 */
package com.didi.onehybrid

import android.app.Activity
import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import cb.Interceptor
import com.didi.onehybrid.jsbridge.InvokeMessage
import webview.WebView2

class FusionEngine private constructor() {

    fun interface LinkVerifier {
        fun verify(activity: Activity, url: String): Boolean
    }

    class ResourceSettings {
        var interceptor: Interceptor? = null
        val cacheMimeTypes: MutableSet<String> = mutableSetOf()
        val extraMimeTypes: MutableSet<String> = mutableSetOf()
        var offlineEnabled = true

        fun shouldInterceptUrl(view: WebView2?, url: String?): Boolean = false

        fun isOfflineEnabled(): Boolean = offlineEnabled
    }

    class OfflineSettings {
        var interceptor: Interceptor? = null
        var userAgent = "FusionKit/2.0.0"
        var bundleVersion = ""
        var bundleVersionCode = 0
        var rootDir = ""

        fun isOfflineUrl(url: String): Boolean = false
    }

    class BridgeSettings {
        var userAgentName = "FusionKit/2.0.0"
        val headers: MutableMap<String, String> = mutableMapOf()

        fun rewriteUrl(url: String): String = url

        fun shouldIntercept(context: Context, url: String): Boolean = false
    }

    private val linkVerifier = LinkVerifier { _, _ -> true }
    fun getLinkVerifier(): LinkVerifier = linkVerifier

    val resourceSettings = ResourceSettings()
    val offlineSettings = OfflineSettings()
    val bridgeSettings = BridgeSettings()

    /** Calls the page's chosen method of the module, if the module offers it to the page. */
    val defaultBridgeInvoke: BridgeInvokeHandler = object : BridgeInvokeHandler {
        override fun handleInvoke(message: InvokeMessage) {
            val method = message.module.javaClass.methods.firstOrNull {
                it.name == message.method && it.parameterCount == message.args.size &&
                    it.isAnnotationPresent(JavascriptInterface::class.java)
            }
            if (method == null) {
                Log.w(TAG, "no bridge method ${message.moduleName}.${message.method}/${message.args.size}")
                return
            }
            method.invoke(message.module, *message.args.toTypedArray())
        }

        override fun forwardInvoke(message: InvokeMessage) {
            Log.i(TAG, "forward ${message.moduleName}.${message.method}")
        }
    }

    companion object {
        private const val TAG = "FusionEngine"
        private val modules = LinkedHashMap<String, Class<*>>()

        val instance: FusionEngine = FusionEngine()
            @JvmName("instance") get

        @JvmStatic
        fun getInstance(): FusionEngine = instance

        @JvmStatic
        fun registerModule(name: String, module: Class<*>) {
            synchronized(modules) { modules[name] = module }
        }

        @JvmStatic
        fun getModules(): Map<String, Class<*>> = synchronized(modules) { LinkedHashMap(modules) }
    }
}
