package com.didi.sdk.foundation.hybrid.view

import android.app.Activity
import android.webkit.WebView

/** The screen a web page runs in: its web view and its Activity. */
interface HybridContainer {
    val webView: WebView?

    val activity: Activity?
}
