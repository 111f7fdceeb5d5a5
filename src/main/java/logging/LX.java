package logging;

import android.util.Log;

/**
 * Short static log calls under one tag.
 */
public final class LX {
    private static final String TAG = "LX";

    private LX() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
