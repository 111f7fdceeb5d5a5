package map.assistant;

import android.content.Context;

import com.didi.map.sdk.assistant.business.EventTracker;

/** Tracks the voice assistant's events of one page. */
public class AssistantTracker {
    public final Context context;

    public AssistantTracker(Context context) {
        this.context = context;
    }

    public void track(String event, String key, Object value) {
        EventTracker.create(event).put(key, value).track();
    }
}
