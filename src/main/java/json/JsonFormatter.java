package json;

/**
 * Makes a stored text readable as JSON: text that is not JSON becomes a JSON string (quoted and
 * escaped), so every request body reads back as JSON.
 */
public final class JsonFormatter {
    public static String format(String text) {
        return JsonCheck.isJson(text) ? text : org.json.JSONObject.quote(text == null ? "" : text);
    }
}
