package app.tracker;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/** The tracker that TrackerProvider hands out: every kind of event goes to Omega under its id. */
public class DefaultTracker implements TrackerApi {
    private int logLevel;

    @Override
    public void trackEvent(String trackId, Map<String, Object> params) {
        Omega.trackEvent(trackId, params);
    }

    @Override
    public void setLogLevel(int level) {
        logLevel = level;
    }

    @Override
    public void trackError(String trackId, Map<String, Object> params) {
        Omega.trackEvent(trackId, "error", params);
    }

    @Override
    public void trackPage(String trackId, Map<String, Object> params) {
        Omega.trackEvent(trackId, "page", params);
    }

    @Override
    public void trackTiming(String trackId, Map<String, Object> params) {
        Omega.trackEvent(trackId, "timing", params);
    }

    @Override
    public void trackCustom(String trackId, Map<String, Object> params) {
        Omega.trackEvent(trackId, "custom", params);
    }
}
