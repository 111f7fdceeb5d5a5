package cf0;

import android.util.Log;

/** Log lines of the offline wake word. */
public class AudioLog {
    private static final String TAG = "WakeClient";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
