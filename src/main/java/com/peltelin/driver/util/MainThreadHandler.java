/*
 * Static wrappers around one Handler bound to the main Looper, so any thread can post, delay,
 * replace or cancel Runnables that run on the UI thread. Each method returns false or does nothing
 * if the public mainHandler field has been set to null.
 */
package com.peltelin.driver.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Object lock = new Object();

    public MainThreadHandler() {
    }

    public static final boolean post(Runnable runnable) {
        if (mainHandler == null) {
            return false;
        } else {
            return mainHandler.post(runnable);
        }
    }

    public static final Handler getHandler() {
        return mainHandler;
    }

    public static void removeCallbacks(Runnable runnable) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.removeCallbacks(runnable);
    }

    public static final boolean postDelayed(Runnable runnable, long delayMillis) {
        if (mainHandler == null) {
            return false;
        } else {
            return mainHandler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Removing first drops any pending run of this same Runnable, so repeated calls restart the
     * delay; two calls one second apart with 3000 ms leave one run at about 4 seconds.
     */
    public static final boolean replacePostDelayed(Runnable runnable, long delayMillis) {
        if (mainHandler == null) {
            return false;
        } else {
            mainHandler.removeCallbacks(runnable);
            return mainHandler.postDelayed(runnable, delayMillis);
        }
    }
}
