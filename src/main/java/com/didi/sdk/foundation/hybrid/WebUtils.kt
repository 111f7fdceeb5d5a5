/*
 * Rewrites the query strings of network URLs and adjusts bridge parameter maps using remotely
 * delivered config, and reports page-load events behind a toggle. The single lazily built instance
 * registers a change listener on creation, and each callback runs loadConfig, which sets the two
 * enable flags, stores the raw page config and parses the bridge lists. rewriteUrl picks the page
 * entry by authority plus path, then authority, then "*", stores its remove and add lists, then
 * rebuilds the URL. filterParams uses the bridge lists on a caller's map. Until the first callback
 * both flags are false, so URLs and params pass through unchanged.
 */
package com.didi.sdk.foundation.hybrid

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.URLUtil
import analytics.AnalyticsTracker
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.foundation.hybrid.model.HybridModel
import com.didi.sdk.foundation.hybrid.model.WebParamHandled
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.Gson

class WebUtils private constructor() {

    /**
     * Bridge lists are set only by parseBridgeConfig; the web lists below are replaced by
     * parseWebConfig on each rewritten URL.
     */
    private var bridgeAddConfig: List<String>? = null
    private var bridgeRemoveConfig: List<String>? = null
    private var webAddConfig: List<String>? = null
    private var webRemoveConfig: List<String>? = null
    /**
     * Raw JSON object whose keys are page candidates such as "host/path", "host" or "*"; null
     * until loadConfig runs.
     */
    private var webConfig: String? = null
    private var isAllow: Boolean = false
    private var isBridgeAllow: Boolean = false
    private var locationConfig: List<String>? = listOf("lat", "lng")

    init {
        // Config is loaded only from this callback, not at construction.
        HybridSpiDepsApi.register("hhdriver_h5_params_config", object : HybridSpiDepsApi.OnConfigChangedListener {
            override fun onChanged() {
                loadConfig()
            }
        })
    }

    companion object {
        private const val h5PreLoad = 1
        private const val h5HasLoad = 0
        private const val configKey = "config"

        @JvmStatic
        val instance: WebUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WebUtils()
        }

        /**
         * 小米 P 版本（API 28）上仅当 uris 非空且不为空数组时允许，其他机型总是允许
         */
        @JvmStatic
        fun isUriAllowed(uris: Array<Uri>?): Boolean {
            if (isXiaomiOnApi28()) {
                return uris != null && uris.isNotEmpty()
            }
            return true
        }

        private fun buildRewrittenUrl(
            removeConfig: List<String>?,
            addConfig: List<String>?,
            url: String?
        ): String? {
            val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return url
            val real_remove = removeConfig?.toMutableList() ?: mutableListOf()
            val real_add = addConfig?.toMutableList() ?: mutableListOf()
            val builder = uri.buildUpon()
            real_remove.takeIf { it.isNotEmpty() }?.let { hidKeys ->
                val oldQueryParameterNames = uri.queryParameterNames
                // Clearing and re-appending keeps the surviving keys in their original order; this
                // runs only when the remove list is non-empty.
                builder.clearQuery()
                oldQueryParameterNames.filter { !hidKeys.contains(it) }.forEach {
                    builder.appendQueryParameter(
                        it,
                        uri.getQueryParameter(it)
                    )
                }
            }
            real_add.takeIf { it.isNotEmpty() }?.c1()?.forEach { addKey ->
                val addKey2 = uri.queryParameterNames.firstOrNull { name -> name == addKey }
                if (addKey2 == null) {
                    // Only "lat" and "lng" get values; any other add key is skipped.
                    val value = when (addKey) {
                        "lat" -> LocationProvider.getInstance().latitude
                        "lng" -> LocationProvider.getInstance().longitude
                        else -> null
                    }
                    value?.let {
                        builder.appendQueryParameter(addKey, it.toString())
                    }
                }

            }
            return builder.build().toString()
        }

        @JvmStatic
        fun reportPreLoad(url: String?) {
            reportEvent(url, h5PreLoad)
        }

        @JvmStatic
        fun reportHasLoad(url: String?) {
            reportEvent(url, h5HasLoad)
        }

        @JvmStatic
        private fun reportEvent(url: String?, type: Int) {
            // Reports only when the toggle exists, allows, and the URL is http or https.
            Apollo.getToggle("hhdriver_h5_common_params_report")?.takeIf { it.allow() && URLUtil.isNetworkUrl(url) }
                ?.let {
                    val uri = Uri.parse(url)
                    AnalyticsTracker.report(
                        type, uri.host, uri.path, HybridModel.parseParams(url)
                    )
                }
        }

        private fun isXiaomiOnApi28(): Boolean {
            // API 28 is Android 9; the brand string must match exactly.
            return Build.VERSION.SDK_INT == 28
                    && "Xiaomi" == Build.BRAND
        }
    }

    fun filterParams(params: HashMap<String, Any?>): HashMap<String, Any?> {
        // Mutates and returns the same map; when the bridge flag is off it is returned untouched.
        if (isBridgeAllow) {
            bridgeRemoveConfig?.forEach { key ->
                if (params.containsKey(key)) {
                    // Removed keys stay in the map with a type-specific blank value; other types
                    // become null.
                    params[key] = when (params[key]) {
                        is Int -> 0
                        is String -> ""
                        is Float -> 0
                        is Double -> 0
                        else -> null
                    }
                }
            }
            bridgeAddConfig?.takeIf { it.isNotEmpty() }?.forEach { key ->
                val value = when (key) {
                    "lat" -> LocationProvider.getInstance().latitude
                    "lng" -> LocationProvider.getInstance().longitude
                    else -> null
                }
                value?.let {
                    // Overwrites any existing value and stores it as a string.
                    params[key] = it.toString()
                }
            }
        }
        return params
    }

    private fun parseBridgeConfig(config: String?) {
        // An empty config leaves the previous bridge lists in place.
        if (!TextUtils.isEmpty(config)) {
            val webParam: WebParamHandled? = Gson().fromJson<WebParamHandled>(config, WebParamHandled::class.java)
            bridgeRemoveConfig = webParam?.removeConfig
            bridgeAddConfig = webParam?.addConfig
        }
    }

    fun rewriteUrl(url: String?): String? {
        if (!isAllow) return url
        return if (!URLUtil.isNetworkUrl(url)) {
            url
        } else {
            // Must run before buildRewrittenUrl because it sets the web lists that call reads.
            parseWebConfig(url)
            buildRewrittenUrl(webRemoveConfig, webAddConfig, url)
        }
    }

    private fun uriCandidates(uri: Uri): ArrayList<String?> {
        //优先级：authority + path > authority > *
        val candidates: ArrayList<String?> = ArrayList()
        candidates.add(uri.authority + uri.path)
        candidates.add(uri.authority)
        candidates.add("*")
        return candidates
    }

    private fun matchConfig(url: String?): String {
        var webPage: Map<String, Any>? = null
        var pageConfig: JSONObject? = null

        try {
            // A parse failure leaves webPage null, so no page entry is matched.
            webPage = JSON.parseObject(webConfig)
        } catch (e: Exception) {
            // 配置解析失败时按无配置处理
        }
        webPage?.let {
            var cfgUriKey = ""
            // The first candidate found among the config keys wins, giving the stated priority.
            for (configKey in uriCandidates(Uri.parse(url))) {
                for (cfgKey in it.keys) {
                    if (configKey == cfgKey) {
                        cfgUriKey = cfgKey
                    }
                }
                if (cfgUriKey.isNotEmpty()) {
                    break
                }
            }
            val value = it[cfgUriKey]
            // Only an object value counts as a page config.
            if (value is JSONObject) {
                pageConfig = value
            }
        }
        return pageConfig.toString()
    }

    private fun loadConfig() {
        // A holder must be valid and expose an experiment, or the feature is disabled.
        val webHolder = HybridSpiDepsApi.getHolder("hhdriver_h5_params_config")?.takeIf { it.isValid }

        webHolder?.experiment()?.let { it ->
            isAllow = true
            // Falls back to "{}" when the param is missing.
            webConfig = it.getParam(configKey, "{}") as String? ?: ""
        } ?: kotlin.run {
            isAllow = false
        }

        val bridgeHolder =
            HybridSpiDepsApi.getHolder("hhdriver_h5_bridge_params")?.takeIf { it.isValid }

        bridgeHolder?.experiment()?.let { it ->
            isBridgeAllow = true
            val paramJson = it.getParam(configKey, "{}") as String? ?: ""
            parseBridgeConfig(paramJson)
        } ?: kotlin.run {
            isBridgeAllow = false
        }
    }

    private fun parseWebConfig(url: String?) {
        val webConfig = matchConfig(url)
        // An empty match keeps the web lists from the previous URL.
        if (!TextUtils.isEmpty(webConfig)) {
            val webParam: WebParamHandled? = Gson().fromJson<WebParamHandled>(webConfig, WebParamHandled::class.java)
            webRemoveConfig = webParam?.removeConfig
            webAddConfig = webParam?.addConfig
        }
    }
}
