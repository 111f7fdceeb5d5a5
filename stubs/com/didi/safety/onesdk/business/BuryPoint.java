// Stand-in for the safety one-SDK's bury points (the SDK can't be had): each point of a flow's page goes to
// the analytics SDK (Omega) at once, with the flow, card and page it was made for.
package com.didi.safety.onesdk.business;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuryPoint {
    private final Builder builder;

    public BuryPoint(Builder builder) {
        this.builder = builder;
    }

    public void start() {
        track("onesdk_page_start", null, null);
    }

    public void setLoading(boolean loading) {
        track("onesdk_page_loading", "loading", loading);
    }

    public void setStatus(int status) {
        track("onesdk_page_status", "status", status);
    }

    public void trackEvent(int code) {
        track("onesdk_page_event", "code", code);
    }

    public void trackResult(int code) {
        track("onesdk_page_result", "code", code);
    }

    public void trackError(String message) {
        track("onesdk_error", "message", message);
    }

    /** A flow that checks its one id ended with the code. */
    public void C1(int code) {
        track("onesdk_oneid_check", "code", code);
    }

    public void trackMissingService(int stateCode, String stateInfo) {
        track("onesdk_missing_service", "state", stateCode + " " + stateInfo);
    }

    /** Points go out as they are made, so none waits here. */
    public void flush() {
    }

    private void track(String event, String key, Object value) {
        Map<String, Object> attrs = new HashMap<>();
        put(attrs, "flow", builder.flowName);
        put(attrs, "biz_type", builder.bizType);
        put(attrs, "scene", builder.sceneType);
        put(attrs, "event_code", builder.eventCode);
        put(attrs, "card", builder.cardName);
        put(attrs, "page", builder.page);
        put(attrs, "oneid", builder.oneId);
        put(attrs, "biz_code", builder.bizCode);
        put(attrs, "cards", builder.cardArray);
        if (builder.source != 0) attrs.put("source", builder.source);
        put(attrs, key, value);
        Omega.trackEvent(event, attrs);
    }

    private static void put(Map<String, Object> attrs, String key, Object value) {
        if (key != null && value != null) attrs.put(key, value);
    }

    public static class Builder {
        public String flowName;
        public String bizType;
        public String sceneType;
        public String eventCode;
        public String cardName;
        public String page;
        public int source;
        public String oneId;
        public String token;
        public String bizCode;
        public List<String> cardArray;
    }
}
