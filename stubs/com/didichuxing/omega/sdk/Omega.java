// Stand-in for the maker's analytics SDK (Omega), which can't be had: it keeps every event it is
// given, in order, where callers and tests can read them, and logs each one. Nothing is uploaded.
package com.didichuxing.omega.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Omega {
    private static final String TAG = "Omega";
    private static final List<Event> events = new ArrayList<>();

    private Omega() {
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null, null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Event event = new Event(eventId, label, attrs);
        synchronized (events) {
            events.add(event);
        }
        Log.i(TAG, eventId + (label == null || label.isEmpty() ? "" : " [" + label + "]") + " " + event.attrs);
    }

    /**
     * The events tracked so far, oldest first.
     */
    public static List<Event> getTrackedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /**
     * One tracked event; the attributes are copied when it is tracked.
     */
    public static final class Event {
        public final String name;
        public final String label;
        public final Map<String, Object> attrs;

        Event(String name, String label, Map<String, ?> attrs) {
            this.name = name;
            this.label = label;
            this.attrs = attrs == null ? Collections.emptyMap()
                    : Collections.unmodifiableMap(new LinkedHashMap<String, Object>(attrs));
        }
    }
}
