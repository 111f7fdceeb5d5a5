package webpool

import androidx.core.util.Pools
import webview.WebView2

/** Web views kept ready for the next page; acquire() gives null when none is kept. */
object WebViewPoolHolder {
    @JvmStatic
    val pool: Pools.Pool<WebView2> = Pools.SynchronizedPool(2)
}
