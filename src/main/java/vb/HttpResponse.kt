package vb

import java.io.InputStream

/** A response to an [HttpRequest]: status, headers and body. */
class HttpResponse(
    val request: HttpRequest,
    val code: Int,
    val message: String?,
    val headers: Map<String, String>,
    val stream: InputStream,
    val body: ByteArray
)
