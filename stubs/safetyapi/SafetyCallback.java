package safetyapi;

import org.json.JSONObject;

/** Stand-in for the safety guard SDK's callback: pages it asks the app to open, and its results. */
public interface SafetyCallback {
    void onOpenUrl(String url);

    void onResult(JSONObject jsonObject);
}
