/*
 * Combines engine-wide settings from the shared FusionEngine instance with up to four optional
 * per-page settings. Each query either picks between the two sources or merges them. For most
 * single values, the page setting replaces the engine value when it is present. rewriteUrl chains
 * engine then business, headers and the user agent append business extras, and shouldIntercept ORs
 * both answers. Bridge invoke messages fan out to a handler list fixed in init. Mime types, the
 * offline interceptor and the interceptor list are built on first request and then kept, so later
 * engine changes to them are not seen.
 */
package fusion.setting

import android.content.Context
import com.didi.onehybrid.BridgeInvokeHandler
import com.didi.onehybrid.FusionEngine.Companion.instance
import com.didi.onehybrid.jsbridge.InvokeMessage
import cb.Interceptor
import fc.FusionConfig
import nav.utils.AppLog
import org.json.JSONObject
import ra.WebView2

class FusionSettingSupervisor(
    private val resourceSetting: ResourceSetting?,
    private val fusionBusinessSetting: OrangeViewDelegate?,
    private val offlineBundleSetting: StatusListener?,
    private val bridgeSetting: BridgeSetting?
) {
    private var mOfflineInterceptor: Interceptor? = null
    /**
     * Empty until getCacheMimeType first runs; because the defaults are never empty, it is built
     * once per supervisor.
     */
    private var cacheMimeType: Set<String> = mutableSetOf()
    private val bridgeInvokes = mutableListOf<BridgeInvokeHandler>()
    private val mInterceptor = mutableListOf<Interceptor>()
    private var mOfflineOpen = false
    var closeInterceptRemind = false
    private val mHookUrlList: MutableList<String> = mutableListOf()


    private val TAG = "FusionSettingSupervisor"

    init {
        // The engine's default handler is added first, so it receives each message before the
        // bridge setting does.
        bridgeInvokes.add(instance.defaultBridgeInvoke)
        bridgeSetting?.let {
            bridgeInvokes.add(it)
        }

        // The whitelist arrives as one comma-separated string, and entries are split without
        // trimming. For example, "a.com,b.com" gives two entries. An empty config leaves the list
        // empty, so isHookUrl returns false.
        val urlStr = FusionConfig.getString("fusion_url_protocol_hook", "whitelist_android", "")
        if (urlStr.isNotEmpty()) {
            mHookUrlList.addAll(urlStr.split(","))
        }
    }

    fun dispatchInvokeMessage(
        invokeMessage: InvokeMessage,
    ) {
        // Every handler receives the message; nothing stops the loop once one handler has dealt
        // with it.
        bridgeInvokes.forEach {
            it.handleInvoke(invokeMessage)
        }
    }

    fun forwardInvokeMessage(
        invokeMessage: InvokeMessage,
    ) {
        bridgeInvokes.forEach {
            it.forwardInvoke(invokeMessage)
        }
    }

    fun shouldInterceptView(view: WebView2?, url: String?): Boolean {
        // The engine answer is always computed, but when resourceSetting exists its result
        // replaces it rather than being combined with it.
        val engineIntercept = instance.resourceSettings.shouldInterceptUrl(view, url)
        return resourceSetting?.shouldInterceptUrl(view, url) ?: engineIntercept
    }

    fun getUserAgentVersion(): String {
        return instance.offlineSettings.userAgent
    }

    fun rewriteUrl(url: String): String {
        val engineRewrite = instance.bridgeSettings.rewriteUrl(url)
        // The business setting rewrites the engine's output, not the original url, so the two
        // stack. If the engine maps A to B and the business maps B to C, the result is C.
        return fusionBusinessSetting?.rewriteUrl(engineRewrite) ?: engineRewrite
    }

    fun reportPerformance(url: String, performance: JSONObject) {
        fusionBusinessSetting?.reportPerformance(
            url,
            performance
        )
    }

    fun isOfflineEnabled(): Boolean {
        // A present resourceSetting decides alone; the engine value is used only when it is null.
        return resourceSetting?.let {
            resourceSetting.isOfflineEnabled()
        } ?: instance.resourceSettings.isOfflineEnabled()
    }

    fun isOfflineOpen(): Boolean {
        return mOfflineOpen
    }

    fun setOfflineOpen(open: Boolean) {
        mOfflineOpen = open
    }

    fun getHeaders(): MutableMap<String, String> {
        val headers = instance.bridgeSettings.headers
        fusionBusinessSetting?.let {
            // Business headers are put over the engine headers, so on a shared key the business
            // value wins.
            it.headers?.let { extra -> headers.putAll(extra) }
        }
        return headers
    }

    fun getBundleVersion(): String {
        return instance.offlineSettings.bundleVersion
    }

    fun getCacheMimeType(): Set<String> {
        if (cacheMimeType.isEmpty()) {
            val tempSet = mutableSetOf<String>()
            tempSet.addAll(instance.resourceSettings.cacheMimeTypes)
            resourceSetting?.let {
                val setting = resourceSetting.cacheMimeTypes
                if (setting != null) {
                    tempSet.addAll(setting)
                }
            }
            // The extras go into this supervisor's own set; defaultMimeType is shared by every
            // supervisor and stays as it is.
            tempSet.addAll(instance.resourceSettings.extraMimeTypes)
            resourceSetting?.let {
                it.extraMimeTypes?.let { types -> tempSet.addAll(types) }
            }

            // The result is the shared defaults unioned with the engine and resource cache types and
            // extras; duplicates collapse because both sides are sets.
            cacheMimeType = defaultMimeType + tempSet
        }
        return cacheMimeType
    }


    fun getUserAgent(): String {
        var agent = instance.bridgeSettings.userAgentName
        fusionBusinessSetting?.userAgent?.let {
            // The business agent is appended after one space. For example, engine "Fusion" plus
            // business "App/2" gives "Fusion App/2".
            agent += " " + it
        }
        return agent
    }

    fun getOfflineRootDir(): String {
        return instance.offlineSettings.rootDir
    }

    fun shouldIntercept(context: Context, url: String): Boolean {
        val engineIntercept = instance.bridgeSettings.shouldIntercept(context, url)
        // A missing business setting counts as false, leaving the engine to decide. Otherwise
        // either side returning true intercepts.
        val shouldIntercept = fusionBusinessSetting?.shouldIntercept(context, url) ?: false
        return engineIntercept || shouldIntercept
    }

    fun getOfflineInterceptor(): Interceptor? {
        // Once a non-null interceptor is stored it is reused. While both sources give null, the
        // lookup repeats on each call.
        mOfflineInterceptor = mOfflineInterceptor ?: offlineBundleSetting?.interceptor
                ?: instance.offlineSettings.interceptor
        // Logged on every call, cache hits included.
        AppLog.log(TAG, "OfflineInterceptor is $mOfflineInterceptor")
        return mOfflineInterceptor
    }

    fun getBundleVersionCode(): Int {
        return instance.offlineSettings.bundleVersionCode
    }

    fun isOfflineUrl(url: String): Boolean {
        // The offline bundle setting decides when present; otherwise the engine does.
        return offlineBundleSetting?.isOfflineUrl(url)
            ?: instance.offlineSettings.isOfflineUrl(url)
    }

    fun getInterceptors(): MutableList<Interceptor> {
        // Filled only while empty: the engine interceptor goes first, then the resource one, and
        // the contains checks stop one object being added twice. The list itself is returned, so a
        // caller's changes persist, and emptying it makes the next call rebuild it.
        if (mInterceptor.isEmpty()) {
            val engineInter = instance.resourceSettings.interceptor
            if (engineInter != null) {
                if (!mInterceptor.contains(engineInter)) {
                    mInterceptor.add(engineInter)
                }
            }
            val interceptor = resourceSetting?.interceptor
            if (interceptor != null) {
                if (!mInterceptor.contains(interceptor)) {
                    mInterceptor.add(interceptor)
                }
            }
        }
        return mInterceptor
    }

    fun isCacheableMimeType(mimeType: String): Boolean {
        // An exact, case-sensitive string match, so a value with parameters such as "text/css;
        // charset=utf-8" is not found.
        return getCacheMimeType().contains(mimeType)
    }

    companion object {
        /**
         * The base set that every supervisor's cacheable types start from; this class only reads
         * it.
         */
        private val defaultMimeType = mutableSetOf(
            "application/javascript",
            "application/ecmascript",
            "application/x-ecmascript",
            "application/x-javascript",
            "text/ecmascript",
            "text/javascript",
            "text/javascript1.0",
            "text/javascript1.1",
            "text/javascript1.2",
            "text/javascript1.3",
            "text/javascript1.4",
            "text/javascript1.5",
            "text/jscript",
            "text/livescript",
            "text/x-ecmascript",
            "text/x-javascript",
            "image/gif",
            "image/jpeg",
            "image/png",
            "image/bmp",
            "image/webp",
            "image/tiff",
            "image/vnd.microsoft.icon",
            "image/x-icon",
            "text/css",
            "application/octet-stream",
        )
    }

    /**
     * url是否需要hook
     * @param urlStr 要hook的url
     * @return 要hook则返回true, 反之返回false
     */
    fun isHookUrl(urlStr: String?): Boolean {
        // Each entry of the whitelist is checked as a substring of the url, not a full match.
        return urlStr != null && mHookUrlList.any { urlStr.contains(it) }
    }
}
