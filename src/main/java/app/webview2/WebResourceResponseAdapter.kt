/*
 * Wraps a platform WebResourceResponse, which may be null, so that it can be used through the
 * WebResourceResponse2 interface, and forwards each getter and setter to the wrapped object. With
 * no wrapped response, setters do nothing and getters return null, except the status code, which
 * reports -1. Members for headers, status and reason phrase require API level 21.
 */
package app.webview2

import android.os.Build
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import hybrid.WebResourceResponse2
import java.io.InputStream

class WebResourceResponseAdapter(private val origin: WebResourceResponse?) : WebResourceResponse2 {

    override fun getData(): InputStream? {
        return origin?.getData()
    }

    override fun setData(data: InputStream?) {
        origin?.setData(data)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun getResponseHeaders(): Map<String, String>? {
            return origin?.getResponseHeaders()
        }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun setResponseHeaders(headers: Map<String, String>?) {
            origin?.setResponseHeaders(headers)
        }

    override fun getMimeType(): String? {
            return origin?.getMimeType()
        }
    override fun setMimeType(mimeType: String?) {
            origin?.setMimeType(mimeType)
        }

    override fun getEncoding(): String? {
            return origin?.getEncoding()
        }
    override fun setEncoding(encoding: String?) {
            origin?.setEncoding(encoding)
        }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun getStatusCode(): Int {
            return if (origin != null) origin.getStatusCode() else -1
        }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun getReasonPhrase(): String? {
            return origin?.getReasonPhrase()
        }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        // The platform sets the status code and the reason phrase in a single call, so both must
        // be supplied together.
        origin?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    /**
     * Returns the wrapped platform response itself, which lets callers reach the object behind the
     * adapter.
     */
    override val tag: Any?
        get() {
            return origin
        }
}
