/*
 * Gives web pages a JavaScript-callable onLoad that logs the call and preloads its URL; a null URL
 * or any thrown error is swallowed silently.
 */
package com.didi.onehybrid.business.preload

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import fusion.FusionLog

@Keep
class PreLoadRateModule {

    @JavascriptInterface
    fun onLoad(reason: String?, url: String?) {
        runCatching {
            FusionLog.log("[PreLoadBackground] , onLoad call $reason, $url")
            PreloadTask2.preload(url!!)
        }
    }
}
