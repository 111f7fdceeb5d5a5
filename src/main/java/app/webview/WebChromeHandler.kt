/*
 * Mirrors web page load progress onto a progress indicator and the view delegate's loading state,
 * and the first time progress reaches 100 it schedules a white-screen check one second later. When
 * a page finishes, it injects script that calls whiteCheck.onDomContentLoaded once the DOM has
 * loaded. HTTP errors and console messages go to ErrorReporter, and any exception thrown while
 * reporting is caught and printed. Other load errors hide the indicator and are passed to the
 * parent only for main-frame requests.
 */
package app.webview

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import reporting.ErrorReporter
import app.hybrid.webview.ChainWebViewClient
import com.peltelin.driver.util.MainThreadHandler
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import fusion.FusionLog
import hybrid.WebResourceError
import hybrid.WebResourceRequest
import hybrid.WebResourceResponse2
import java.util.concurrent.atomic.AtomicBoolean
import indicator.WebIndicator
import web.WebView2
import delegate.OrangeViewDelegate

open class WebChromeHandler(private val webView: WebView2?, private val webIndicator: WebIndicator, private val fusionRuntimeInfo: FusionRuntimeInfo) : ChainWebViewClient() {

    /**
     * Tag for the progress and error log lines from this handler.
     */
    private val tag = "ErrorViewItem"

    // the white-screen check runs only once
    private val isChecked = AtomicBoolean(false)

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun onProgressChanged(view: WebView2?, newProgress: Int) {
        //取得父容器 判断进度条和加载状态的显示隐藏
        val delegate = view?.getExtraData("webDelegate") as? OrangeViewDelegate
        // Any value below 100 counts as still loading, so a progress of 40 shows the indicator at
        // 40 along with the delegate's loading view.
        if (newProgress < 100) {
            webIndicator.visibility = View.VISIBLE
            webIndicator.setProgress(newProgress)
            delegate?.showLoading()
            FusionLog.logTagged(tag, "onProgressChanged $newProgress")
        } else {
            webIndicator.visibility = View.GONE;
            webIndicator.reset();
            delegate?.hideLoading(view)
            // The compareAndSet runs before the null check, so the first completion consumes the
            // flag even when the view is null. Later completions on this handler never schedule
            // another check.
            if (isChecked.compareAndSet(false, true) && view != null) {
                // The URL is read when progress completes, not when the delayed task runs 1000 ms
                // later.
                val url: String = view.originalUrl
                MainThreadHandler.postDelayed({
                    // The checker is looked up only when the task runs. If the view holds none,
                    // the check is skipped.
                    val whiteCheckUtil = view.getExtraData("whiteChecker") as? WhiteCheckUtil
                    FusionLog.logTagged("WhiteCheckUtil", whiteCheckUtil.toString())
                    whiteCheckUtil?.runCheck(view, WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED, url, fusionRuntimeInfo)
                }, 1000)
            }
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onPageFinished(view: WebView2?, url: String?) {
        FusionLog.logTagged("WhiteCheckUtil", "javascript add DomContentLoaded event listener")
        // lets the page notify the white-screen checker once its DOM is loaded
        view?.bridgeInvoker?.evaluate("javascript:function onExportPageLoaded() { whiteCheck.onDomContentLoaded(); }" +
                "if (document.readyState === 'complete') { onExportPageLoaded(); } else { " +
                "document.addEventListener('DOMContentLoaded', function () { onExportPageLoaded(); }, false); }")
        super.onPageFinished(view, url)
    }

    override fun onReceivedHttpError(view: WebView2?, request: WebResourceRequest, errorResponse: WebResourceResponse2) {
        // Reporting failures are swallowed so that the parent handler still runs.
        try {
            if (view!=null){
                ErrorReporter.reportHttpError(view, request, errorResponse)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }


    override fun onReceivedError(view: WebView2?, request: WebResourceRequest, error: WebResourceError) {
        FusionLog.log(javaClass.name + "  onReceivedError " + request.url)
        webIndicator.visibility = View.GONE;
        // Errors from subresources only hide the indicator and never reach the parent.
        if (request.isForMainFrame) {
            super.onReceivedError(view, request, error)
        }
    }

    override fun onConsoleMessage(consoleMessage: IConsoleMessage?): Boolean {
        try {
            consoleMessage?.let {
                // Reports use the web view passed to the constructor, not a per-call view. Nothing
                // is reported if that view is null.
                if (webView!=null){
                    ErrorReporter.reportConsoleMessage(webView, it)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Whether the message counts as handled is left to the parent.
        return super.onConsoleMessage(consoleMessage)
    }

}
