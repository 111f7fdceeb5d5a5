package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's logger: writes through android.util.Log. Until {@link #init} is given a debuggable
 * config, debug lines are dropped. {@link #init} also hands uncaught exceptions to the config's
 * crash handler, then to the handler that was there before.
 */
public class Logger2 {

    private static final String TAG = "HHDriver";
    private static final Logger2 INSTANCE = new Logger2();

    private volatile LogConfig config;

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void init(LogConfig config) {
        this.config = config;
        if (config.crashHandler != null) {
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                error(TAG, "crash in " + thread.getName(), e);
                try {
                    config.crashHandler.onCrash(e);
                } finally {
                    if (previous != null) previous.uncaughtException(thread, e);
                }
            });
        }
    }

    public void debug(String msg) {
        LogConfig c = config;
        if (c != null && c.debuggable) Log.d(TAG, String.valueOf(msg));
    }

    public void debug(String msg, Throwable e) {
        LogConfig c = config;
        if (c != null && c.debuggable) Log.d(TAG, String.valueOf(msg), e);
    }

    public void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void info(String msg, Throwable e) {
        Log.i(TAG, String.valueOf(msg), e);
    }

    public void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void warn(String msg, Throwable e) {
        Log.w(TAG, String.valueOf(msg), e);
    }

    public void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public void error(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
