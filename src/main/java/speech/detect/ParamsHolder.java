/*
 * Keeps a string-keyed parameter map next to a JSON object. getParams hands out a shallow copy of
 * the map, while getJson and setJson work on the live object.
 */
package speech.detect;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ParamsHolder {
    public HashMap<String, Object> params;
    public JSONObject json;

    public ParamsHolder() {
        this.params = new HashMap<>();
        this.json = new JSONObject();
    }

    public Map<String, String> getParams() {
        return (Map) this.params.clone();
    }

    public JSONObject getJson() {
        return this.json;
    }

    public int putParams(Map<String, Object> params) {
        // Replaces rather than merges: all earlier entries are dropped first.
        this.params.clear();
        this.params.putAll(params);
        return 0;
    }
    /**
     * Adds or overwrites one entry and keeps the rest; always returns 0.
     */
    public int putParam(String k, String v) {
        this.params.put(k, v);
        return 0;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
