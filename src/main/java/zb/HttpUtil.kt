package zb

import java.net.HttpURLConnection

object HttpUtil {
    fun addRequestHeaders(connection: HttpURLConnection, headers: Map<String, String>) {
        for ((key, value) in headers) {
            connection.addRequestProperty(key, value)
        }
    }

    /** Each named header with its values joined by ",". */
    fun generateHeadersMap(fields: Map<String?, List<String>>?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        fields?.forEach { (key, values) -> if (key != null) map[key] = values.joinToString(",") }
        return map
    }
}
