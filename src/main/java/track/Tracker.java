package track;

import android.content.Context;

import java.util.Map;

/**
 * Tracks an event of a page; hands it to the app's tracker.
 */
public final class Tracker {

    private Tracker() {
    }

    public static void track(Context context, String eventId, Map<String, ?> params) {
        com.didi.sdk.business.api.Tracker.getInstance().trackEvent(eventId, params);
    }
}
