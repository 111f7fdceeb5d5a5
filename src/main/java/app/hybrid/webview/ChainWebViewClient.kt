/*
 * Defines a base link in a chain of handlers for WebView loading, resource, error, JS dialog, file
 * chooser and console callbacks. Each open method passes its arguments unchanged to the next
 * handler when one is set, so a subclass overrides only the events it handles and calls super to
 * keep passing them on. At the end of the chain, most Boolean callbacks answer false, the
 * interceptors answer null, and Unit callbacks just stop. Each node holds its downstream in one
 * mutable field, and the chain is built with setNext calls.
 */
package app.hybrid.webview

import android.graphics.Bitmap
import android.net.Uri
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import hybrid.FileChooserHandler
import hybrid.FilePathCallback
import hybrid.JsPromptResult
import hybrid.JsResult
import hybrid.RenderProcessGoneDetail
import hybrid.WebResourceError
import hybrid.WebResourceRequest
import hybrid.WebResourceResponse2
import webview.WebView2

/**
 * 通用、统一的“链式职责”处理器：
 * - 每个实现仅关心自己的事件，默认把事件向下游传递
 * - 通过 [setNext] 组链，[getNext] 读取当前节点的下游
 */
abstract class ChainWebViewClient {
    private val TAG = "FunctionItem"

    /** 下游处理器（责任链） */
    private var nextHandler: ChainWebViewClient? = null

    /**
     * Replaces any existing downstream rather than inserting; to build A then B then C, call
     * a.setNext(b) and then b.setNext(c), and never link back to an earlier node, since each
     * default forwards recursively.
     */
    fun setNext(next: ChainWebViewClient) {
        nextHandler = next
    }

    /**
     * 读取当前链路中的下游处理器。
     */
    fun getNext(): ChainWebViewClient? = nextHandler

    /**
     * 允许外部重置或清空下游处理器。
     */
    fun setNextOrNull(handler: ChainWebViewClient?) {
        // Passing null makes this node the end of the chain, so its defaults then return false or
        // null or do nothing.
        nextHandler = handler
    }

    /**
     * 下列方法在子类中按需 override；默认实现负责把调用向下游传递。
     */

    open fun onRenderProcessGone(view: WebView2?, detail: RenderProcessGoneDetail): Boolean =
        nextHandler?.onRenderProcessGone(view, detail) ?: false

    /**
     * The request overload and the URL overload below forward independently, so overriding one
     * does not route calls made through the other.
     */
    open fun shouldInterceptRequest(view: WebView2?, request: WebResourceRequest?): WebResourceResponse2? =
        nextHandler?.shouldInterceptRequest(view, request)

    open fun shouldInterceptRequest(view: WebView2?, url: String?): WebResourceResponse2? =
        nextHandler?.shouldInterceptRequest(view, url)

    /**
     * False at the end of the chain means no node claimed the navigation.
     */
    open fun shouldOverrideUrlLoading(view: WebView2?, request: WebResourceRequest): Boolean =
        nextHandler?.shouldOverrideUrlLoading(view, request) ?: false

    open fun shouldOverrideUrlLoading(view: WebView2?, url: String?): Boolean =
        nextHandler?.shouldOverrideUrlLoading(view, url) ?: false

    open fun onLoadResource(view: WebView2?, url: String?) {
        nextHandler?.onLoadResource(view, url)
    }

    open fun onPageStarted(view: WebView2?, url: String?, favicon: Bitmap?) {
        nextHandler?.onPageStarted(view, url, favicon)
    }

    open fun onPageFinished(view: WebView2?, url: String?) {
        nextHandler?.onPageFinished(view, url)
    }

    open fun onReceivedError(view: WebView2?, request: WebResourceRequest, error: WebResourceError) {
        nextHandler?.onReceivedError(view, request, error)
    }

    /**
     * This legacy error overload is forwarded separately from the request-based one above, so a
     * node watching errors may need to override both.
     */
    open fun onReceivedError(view: WebView2?, errorCode: Int, description: String?, failingUrl: String?) {
        nextHandler?.onReceivedError(view, errorCode, description, failingUrl)
    }

    /**
     * Only forwarded; no node here decides anything from the response.
     */
    open fun onReceivedHttpError(view: WebView2?, request: WebResourceRequest, errorResponse: WebResourceResponse2) {
        nextHandler?.onReceivedHttpError(view, request, errorResponse)
    }

    open fun onProgressChanged(view: WebView2?, newProgress: Int) {
        nextHandler?.onProgressChanged(view, newProgress)
    }

    open fun onReceivedTitle(view: WebView2?, title: String?) {
        nextHandler?.onReceivedTitle(view, title)
    }

    /** Old JS callbacks */
    open fun onJsAlert(
        view: WebView2?,
        url: String?,
        message: String?,
        result: JsResult
    ): Boolean = nextHandler?.onJsAlert(view, url, message, result) ?: false

    /**
     * An unhandled confirm answers false, so the result is left for the platform's default
     * behaviour.
     */
    open fun onJsConfirm(
        view: WebView2?,
        url: String?,
        message: String?,
        result: JsResult
    ): Boolean = nextHandler?.onJsConfirm(view, url, message, result) ?: false

    /**
     * Unlike the other Boolean callbacks, this one answers true when no downstream handler exists,
     * so an unhandled prompt counts as consumed and the platform's default prompt dialog is
     * suppressed; the prompt is then cancelled, so the page's script goes on.
     */
    open fun onJsPrompt(
        view: WebView2?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult
    ): Boolean = nextHandler?.onJsPrompt(view, url, message, defaultValue, result) ?: run { result.cancel(); true }

    /** Old file chooser（WebChromeClient.openFileChooser） */
    open fun openFileChooser(filePathCallback: FilePathCallback<Uri>, acceptType: String?, capture: String?) {
        // With no downstream, nothing in this chain calls filePathCallback.
        nextHandler?.openFileChooser(filePathCallback, acceptType, capture)
    }

    /** New file chooser（WebChromeClient.onShowFileChooser） */
    open fun onShowFileChooser(
        view: WebView2?,
        filePathCallback: FilePathCallback<Array<Uri>>?,
        fileChooserParams: FileChooserHandler?
    ): Boolean = nextHandler?.onShowFileChooser(view, filePathCallback, fileChooserParams) ?: false

    /** Console message */
    open fun onConsoleMessage(consoleMessage: IConsoleMessage?): Boolean =
        nextHandler?.onConsoleMessage(consoleMessage) ?: false
}
