package util;

import java.util.HashMap;
import java.util.Map;

/** Tracks a module's events and errors through the app's tracker. */
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void track(long sessionId, String eventId, String label, String detail) {
        com.didi.sdk.business.api.Tracker.getInstance().trackEvent(eventId, label, params(sessionId, detail));
    }

    public void trackError(long sessionId, String eventId, String stackTrace, String detail) {
        Map<String, Object> params = params(sessionId, detail);
        params.put("stack", stackTrace);
        com.didi.sdk.business.api.Tracker.getInstance().trackEvent(eventId, params);
    }

    private static Map<String, Object> params(long sessionId, String detail) {
        Map<String, Object> params = new HashMap<>();
        params.put("session", sessionId);
        params.put("detail", detail);
        return params;
    }
}
