package mime

import android.webkit.MimeTypeMap
import java.net.URLConnection

/** The MIME type of a URL's file, from its extension; application/octet-stream when unknown. */
object MimeTypeResolver {
    private val known = mapOf("html" to "text/html", "htm" to "text/html", "js" to "application/javascript",
        "css" to "text/css", "json" to "application/json", "png" to "image/png", "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg", "gif" to "image/gif", "webp" to "image/webp", "svg" to "image/svg+xml")

    @JvmStatic
    fun resolve(url: String?): String {
        var path = url?.substringBefore('?')?.substringBefore('#') ?: return "application/octet-stream"
        if (path.endsWith("/")) path += "index.html"
        val ext = path.substringAfterLast('/').substringAfterLast('.', "").lowercase()
        return known[ext] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            ?: URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream"
    }
}
