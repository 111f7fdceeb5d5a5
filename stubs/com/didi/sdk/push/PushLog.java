package com.didi.sdk.push;

/** Stand-in for the push SDK's log switch: keeps the level the app sets; the stand-in logs through android.util.Log. */
public final class PushLog {

    private static volatile int level;

    public static void setLevel(int value) {
        level = value;
    }
}
