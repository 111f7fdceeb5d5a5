package audioutil;

import android.util.Log;

/**
 * The audio code's log, under one tag.
 */
public final class AudioLog {
    private static final String TAG = "AudioLog";

    private AudioLog() {
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
