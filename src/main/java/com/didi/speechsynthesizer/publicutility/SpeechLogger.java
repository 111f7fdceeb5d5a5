package com.didi.speechsynthesizer.publicutility;

import android.util.Log;

/**
 * Log lines of speech synthesis and detection, written through android.util.Log.
 */
public final class SpeechLogger {
    private static final String TAG = "SpeechLogger";

    private SpeechLogger() {
    }

    public static void logD(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logI(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logW(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
