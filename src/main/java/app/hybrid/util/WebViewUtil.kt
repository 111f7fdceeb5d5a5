/*
 * Tears down web views: the view pauses its media through an injected script, loses focus, is
 * detached from its parent, has its children removed and is destroyed. The FusionWebView variant
 * runs this same teardown and then releases that view's own resources. Both return false only for
 * a null view and true otherwise.
 */
package app.hybrid.util

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewUtil {

    companion object {
        /**
         * 释放WebView
         */
        @JvmStatic
        fun releaseWebView(webView: WebView?): Boolean {
            if (webView == null) return false
            // pause every audio and video element before tearing the view down
            webView.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();")
            webView.clearFocus()
            val parent = webView.parent
            // Parents that are not a ViewGroup are skipped, so the view stays attached to them.
            if (parent is ViewGroup) {
                parent.removeView(webView)
            }
            webView.removeAllViews()
            // Destroy comes after the view is detached and emptied, and the view must not be used
            // once this returns.
            webView.destroy()
            return true;
        }

        /**
         * 释放FusionWebView
         */
        @JvmStatic
        fun releaseFusionWebView(webView: FusionWebView?): Boolean {
            if (webView == null) return false
            releaseWebView(webView)
            // Runs after the base teardown, so it acts on a WebView that is already destroyed.
            webView.releaseResources()
            return true;
        }

    }

}
