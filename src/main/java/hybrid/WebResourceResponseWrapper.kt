/*
 * Wraps a WebResourceResponse2 and forwards every getter and setter to it, keeping no state of its
 * own. The status, mime type, encoding, headers and body all live in the wrapped object, so the
 * setters here change it directly.
 */
package hybrid

import java.io.InputStream

class WebResourceResponseWrapper(private val delegate: WebResourceResponse2) : WebResourceResponse2 {
    /**
     * The code and the reason phrase are set together in a single delegated call.
     */
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        delegate.setStatus(statusCode, reasonPhrase)
    }

    override fun getData(): InputStream? {
        return delegate.getData()
    }

    override fun getStatusCode(): Int {
        return delegate.getStatusCode()
    }

    override fun setEncoding(encoding: String?) {
        delegate.setEncoding(encoding)
    }

    /**
     * The stream is passed on as it is, without being read or copied here.
     */
    override fun setData(data: InputStream?) {
        delegate.setData(data)
    }

    override fun setMimeType(mimeType: String?) {
        delegate.setMimeType(mimeType)
    }

    override val tag: Any?
        get() = delegate.tag

    override fun getResponseHeaders(): Map<String, String>? {
        return delegate.getResponseHeaders()
    }

    override fun setResponseHeaders(headers: Map<String, String>?) {
        delegate.setResponseHeaders(headers)
    }


    override fun getMimeType(): String? {
        return delegate.getMimeType()
    }

    override fun getEncoding(): String? {
        return delegate.getEncoding()
    }

    override fun getReasonPhrase(): String? {
        return delegate.getReasonPhrase()
    }
}
