package utils;

import org.json.JSONObject;

import java.util.Map;

/** Maps as JSON text. */
public final class JsonUtils {
    public static String mapToJson(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }
}
