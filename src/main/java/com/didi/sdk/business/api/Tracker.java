package com.didi.sdk.business.api;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.didichuxing.omega.sdk.Omega;

/**
 * The app's event tracker. Each event carries the attributes given with {@link #put}, the app's
 * details from the configured {@link NetConfig.Listener} and its own params (which win), and goes
 * to the analytics SDK, Omega.
 */
public class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private final Map<String, Object> common = new ConcurrentHashMap<>();
    private final String traceId = UUID.randomUUID().toString().replace("-", "");
    private volatile NetConfig config;

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void setConfig(NetConfig config) {
        this.config = config;
    }

    /** An attribute sent with every later event. */
    public void put(String key, Object value) {
        common.put(key, value);
    }

    /** The id of this run of the app, the same for all its events. */
    public String getTraceId() {
        return traceId;
    }

    public void trackEvent(String eventId) {
        trackEvent(eventId, null, null);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        trackEvent(eventId, null, params);
    }

    public void trackEvent(String eventId, String label, Map<String, ?> params) {
        Map<String, Object> all = new LinkedHashMap<>(common);
        NetConfig c = config;
        if (c != null && c.listener != null) {
            all.put("package_name", c.listener.packageName());
            all.put("app_name", c.listener.appName());
            all.put("company_id", c.listener.companyId());
            all.put("extra", c.listener.extra());
        }
        if (params != null) all.putAll(params);
        all.put("trace_id", traceId);
        Omega.trackEvent(eventId, label, all);
    }

    /** Reports a caught exception. */
    public void error(String tag, Throwable e) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("tag", tag);
        params.put("error", e == null ? null : e.toString());
        params.put("stack", e == null ? null : Log.getStackTraceString(e));
        trackEvent("error", params);
    }
}
