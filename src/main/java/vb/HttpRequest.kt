package vb

/** A GET request: its url and headers. */
class HttpRequest(val url: String, val headers: Map<String, String>? = null)
