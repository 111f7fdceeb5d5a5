package hybrid

import java.io.InputStream

/** A response for one resource request: status, headers, MIME type, encoding and body. */
interface WebResourceResponse2 : Tagged {
    fun setStatus(statusCode: Int, reasonPhrase: String)

    fun getStatusCode(): Int

    fun getReasonPhrase(): String?

    fun getData(): InputStream?

    fun setData(data: InputStream?)

    fun getMimeType(): String?

    fun setMimeType(mimeType: String?)

    fun getEncoding(): String?

    fun setEncoding(encoding: String?)

    fun getResponseHeaders(): Map<String, String>?

    fun setResponseHeaders(headers: Map<String, String>?)
}
