package com.didi.flp.utils;

import android.util.Log;

import app.flp.FlpLogger;

/** The fused-location log: to the logger that the presenter was given, else android.util.Log. */
public final class FlpLogUtils {
    public static volatile FlpLogger logger;

    private FlpLogUtils() {
    }

    public static void log(String msg) {
        FlpLogger l = logger;
        if (l != null) l.log(msg);
        else Log.i("FLP", msg);
    }
}
