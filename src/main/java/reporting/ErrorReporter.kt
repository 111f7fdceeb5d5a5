package reporting

import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.sdk.business.api.Tracker
import hybrid.WebResourceRequest
import hybrid.WebResourceResponse2
import webview.WebView2

/** Reports a page's HTTP errors and console lines to the tracker, with the page's URL. */
object ErrorReporter {
    const val EVENT_HTTP_ERROR = "tech_web_http_error"
    const val EVENT_CONSOLE = "tech_web_console_message"

    @JvmStatic
    fun reportHttpError(view: WebView2, request: WebResourceRequest, response: WebResourceResponse2) {
        Tracker.getInstance().trackEvent(EVENT_HTTP_ERROR, mapOf("page" to view.originalUrl,
            "url" to request.url?.toString(), "status" to response.getStatusCode(),
            "reason" to response.getReasonPhrase()))
    }

    @JvmStatic
    fun reportConsoleMessage(view: WebView2, message: IConsoleMessage) {
        Tracker.getInstance().trackEvent(EVENT_CONSOLE, mapOf("page" to view.originalUrl,
            "message" to message.message(), "source" to message.sourceId(), "line" to message.lineNumber()))
    }
}
