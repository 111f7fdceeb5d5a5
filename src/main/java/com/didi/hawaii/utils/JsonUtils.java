package com.didi.hawaii.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON reads: a missing or mistyped key gives null or 0.
 */
public class JsonUtils {

    public static JSONArray getArray(JSONObject object, String key) {
        return object.optJSONArray(key);
    }

    public static int getInt(JSONObject object, String key) {
        return object.optInt(key, 0);
    }

    public static double getDouble(JSONObject object, String key) {
        return object.optDouble(key, 0);
    }
}
