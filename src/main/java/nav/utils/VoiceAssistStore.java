package nav.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-user memory of the voice assistant's guide bubble: when it was last shown and whether the driver
 * clicked it, which counts as having used the assistant.
 */
public class VoiceAssistStore {
    private static volatile VoiceAssistStore instance;
    private final SharedPreferences prefs;

    private VoiceAssistStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("voice_assist", Context.MODE_PRIVATE);
    }

    public static VoiceAssistStore getInstance(Context context) {
        if (instance == null) {
            synchronized (VoiceAssistStore.class) {
                if (instance == null) {
                    instance = new VoiceAssistStore(context);
                }
            }
        }
        return instance;
    }

    public void setGuideBubbleClicked(String userId, boolean clicked) {
        prefs.edit().putBoolean("guide_clicked_" + userId, clicked).apply();
    }

    public boolean isUsedVoiceAssist(String userId) {
        return prefs.getBoolean("guide_clicked_" + userId, false);
    }

    public long getLastShowTime(String userId) {
        return prefs.getLong("guide_shown_" + userId, 0);
    }

    public void setLastShowTime(String userId, long time) {
        prefs.edit().putLong("guide_shown_" + userId, time).apply();
    }
}
