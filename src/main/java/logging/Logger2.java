package logging;

import android.util.Log;

/**
 * Untagged log lines of the protocol library.
 */
public final class Logger2 {
    private static final String TAG = "Logger2";

    private Logger2() {
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
