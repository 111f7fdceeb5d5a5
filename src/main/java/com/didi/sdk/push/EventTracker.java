package com.didi.sdk.push;

import com.didi.sdk.business.api.Tracker;

import java.util.Map;

/** The push module's event tracker: its events go to the app's Tracker. */
public final class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        Tracker.getInstance().trackEvent(eventId, params);
    }
}
