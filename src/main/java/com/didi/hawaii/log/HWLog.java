package com.didi.hawaii.log;

import android.util.Log;

import logging.NavigationLogger;

/**
 * The navigation's log: lines go to the system log and to the logger that was set (names as the
 * callers give them).
 */
public final class HWLog {
    public static volatile NavigationLogger logger;

    private HWLog() {
    }

    /** Writes one line under the tag. */
    public static void ndeenihhtntueenrredeizfgcxi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        NavigationLogger l = logger;
        if (l != null) {
            l.log(tag, msg);
        }
    }

    /** Sets the logger that also receives the lines; null stops it. */
    public static void ndeenihhtntueenrredenbtkkxtj(NavigationLogger navigationLogger) {
        logger = navigationLogger;
    }
}
