/*
 * Deserializes JSON into the given class with a new Gson instance on each call.
 */
package app.stats2;

import com.google.gson.Gson;

public class JsonUtils {
    public static <T> T fromJson2(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
