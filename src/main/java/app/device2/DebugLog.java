package app.device2;

import android.util.Log;

/** The device SDK's log: a line under a tag, and errors. */
public final class DebugLog {
    public static String tag = "DelayTest";
    public static String verbose = "DeviceVerbose";

    public static void log(String msg, String tag) {
        if (SdkConfig.logEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void logError(Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
