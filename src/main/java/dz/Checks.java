package dz;

import android.util.Log;

/** Logs a broken expectation without stopping the caller. */
public final class Checks {
    public static void check(boolean condition, String message) {
        if (!condition) {
            Log.w("Checks", message);
        }
    }
}
