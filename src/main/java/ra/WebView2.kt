package ra

/** The same web view type as [webview.WebView2]. */
typealias WebView2 = webview.WebView2
