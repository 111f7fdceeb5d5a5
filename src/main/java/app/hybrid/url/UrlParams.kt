/*
 * Collects the decoded keys and values of a URL's query into two strings, each starting with '&'
 * and with '&' after every entry. An empty URL gives two empty strings. A URL with no usable query
 * gives "&" twice.
 */
package app.hybrid.url

import android.text.TextUtils
import java.net.URLDecoder

/*
 * use:
 * var urlAndLoad = "?user=alice&sex=man"
 *
 * var kv = splitKeysAndValues(urlAndLoad)
 * assertEquals(kv[0], "&user&sex&")
 * assertEquals(kv[1], "&alice&man&")
 */
fun splitKeysAndValues(url: String): Array<String> {
    val keysAndValues = arrayOf("", "")

    // Empty input returns before the leading '&' is added, so callers see "" rather than "&".
    if (TextUtils.isEmpty(url)) {
        return keysAndValues
    }

    val keys = StringBuilder()
    val values = StringBuilder()

    keys.append("&")
    values.append("&")

    // type query param ? index
    val askIndex = url.indexOf("?")
    if (askIndex >= 0) {
        // A URL ending in '?' has nothing after it, so both strings stay "&".
        if (url.length > askIndex + 1) {
            // have query params?
            val queries = url.substring(askIndex + 1).split("&".toRegex()).toTypedArray()
            for (qs in queries) {
                // key=value k,v not empty?
                val eqIndex = qs.indexOf("=")
                // Pairs like "a" or "a=" are skipped outright, but "=b" passes: its empty key is
                // not appended while "b" is, so the two strings can fall out of step.
                if (eqIndex >= 0 && qs.length > eqIndex + 1) {
                    // Key and value are decoded in separate runCatching blocks, so a bad escape
                    // such as "%zz" drops only that half of the pair.
                    runCatching {
                        val key = URLDecoder.decode(qs.substring(0, eqIndex), "UTF-8")
                        if (!TextUtils.isEmpty(key)) {
                            keys.append(key).append("&")
                        }
                    }

                    runCatching {
                        val value = URLDecoder.decode(qs.substring(eqIndex + 1), "UTF-8")
                        if (!TextUtils.isEmpty(value)) {
                            values.append(value).append("&")
                        }
                    }
                }
            }
        }
    }

    keysAndValues[0] = keys.toString()
    keysAndValues[1] = values.toString()
    return keysAndValues
}
