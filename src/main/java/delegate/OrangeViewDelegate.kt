package delegate

import webview.WebView2

/** A page's loading view: shown while the page loads, hidden when it is done. */
interface OrangeViewDelegate {
    fun showLoading()

    fun hideLoading(view: WebView2?)

    /** Told when the voice assistant's wake scene is entered or left. */
    interface WakeSceneCallback
}
