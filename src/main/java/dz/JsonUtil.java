package dz;

import com.google.gson.Gson;

/** Objects as JSON text (Gson). */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
