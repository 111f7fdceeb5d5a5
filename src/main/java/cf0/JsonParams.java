package cf0;

import org.json.JSONObject;

import java.util.Map;

/** The wake engine's start parameters as JSON. */
public class JsonParams {
    public static JSONObject toJson(Map<?, ?> params) {
        return new JSONObject(params);
    }
}
