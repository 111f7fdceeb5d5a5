package app.webview2

import android.os.Build
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import hybrid.WebResourceResponse2
import java.io.InputStream

/**
 * A null origin makes every getter return null and every setter do nothing, so callers can wrap a
 * missing response without checking.
 */
class WebResourceResponseAdapter(private val origin: WebResourceResponse?) : WebResourceResponse2 {

    override fun getData(): InputStream? {
        return origin?.getData()
    }

    override fun setData(data: InputStream?) {
        origin?.setData(data)
    }

    @get:RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @set:RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override var responseHeaders: Map<String, String>?
        get() {
            return origin?.getResponseHeaders()
        }
        set(headers) {
            origin?.setResponseHeaders(headers)
        }

    override var mimeType: String?
        get() {
            return origin?.getMimeType()
        }
        set(mimeType) {
            origin?.setMimeType(mimeType)
        }

    override var encoding: String?
        get() {
            return origin?.getEncoding()
        }
        set(encoding) {
            origin?.setEncoding(encoding)
        }

    @get:RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override val statusCode: Int
        get() {
            // -1 marks a missing response, since Int cannot be null.
            return if (origin != null) origin.getStatusCode() else -1
        }

    @get:RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override val reasonPhrase: String?
        get() {
            return origin?.getReasonPhrase()
        }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        origin?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    /**
     * Exposes the wrapped platform object, or null, for code that needs the raw
     * WebResourceResponse.
     */
    override val response: Any?
        get() {
            return origin
        }
}
