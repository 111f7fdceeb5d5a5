package app.tracking.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/** JSON text to objects (Gson); null where the text does not parse. */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static HashMap<String, Object> toMap(String json) {
        HashMap<String, Object> map = fromJson(json, new TypeToken<HashMap<String, Object>>() { }.getType());
        return map == null ? new HashMap<>() : map;
    }
}
