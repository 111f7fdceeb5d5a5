/*
 * Builds a named event with key-value params and sends it through Omega.trackEvent; create starts
 * a builder, put chains entries, and track sends them.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * EventTracker
 * 事件追踪类
 */
public class EventTracker {
    public static EventBuilder create(String eventName) {
        return new EventBuilder(eventName);
    }

    public static class EventBuilder {
        public final String eventName;

        public final Map<String, Object> params = new HashMap<>();

        public EventBuilder(String eventName) {
            this.eventName = eventName;
        }

        /**
         * A repeated key replaces the earlier value, since params is a HashMap.
         */
        public EventBuilder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * Can be called more than once, each time sending the current params.
         */
        public void track() {
            Omega.trackEvent(eventName, params);
        }
    }
}
