package webviewfactory

import android.content.Context
import webview.WebView2

/** Makes (or hands out) the web view that a page is shown in. */
interface WebViewFactory {
    fun obtainWebView(context: Context): WebView2
}
