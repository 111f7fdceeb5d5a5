package com.didi.unifylogin.utils;

import android.util.Log;

/**
 * Stand-in for the login SDK's log (the SDK can't be had here): lines go to Android's log.
 */
public final class LoginLog {

    public static final String TAG = "OneLogin";

    private LoginLog() {
    }

    public static void log(String line) {
        Log.i(TAG, line);
    }
}
