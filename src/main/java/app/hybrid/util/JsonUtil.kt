/*
 * Static JSON helpers: one serializes a nullable object, and the other copies an object into a new
 * one with one extra entry added.
 */
package app.hybrid.util

import kotlin.Pair
import org.json.JSONObject

class JsonUtil {
    companion object {
        @JvmStatic
        fun toJsonString(json: JSONObject?): String? = json?.toString()


        @JvmStatic
        fun mergeExtras(
            src: JSONObject?,
            extras: Pair<String, Any?>
        ): JSONObject? {
            // Any exception thrown while copying or putting turns into a null result instead of
            // propagating; src is only read.
            return runCatching {
                val dest = JSONObject()
                if (src != null) {
                    val keys = src.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        dest.put(key, src.opt(key))
                    }
                }
                // Put last, so it overwrites a copied key of the same name, and a null value
                // removes that key.
                dest.put(extras.first, extras.second)
                dest
            }.getOrNull()
        }


    }
}
