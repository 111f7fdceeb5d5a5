package com.didi.sdk.push;

import android.util.Log;

/** Stand-in for the push SDK's log: writes to android.util.Log from the level set on. */
public final class PushLog {

    private static int level = Log.INFO;

    public static void setLevel(int value) {
        level = value;
    }

    public static void log(int priority, String msg) {
        if (priority >= level) Log.println(priority, "PushSdk", msg);
    }
}
