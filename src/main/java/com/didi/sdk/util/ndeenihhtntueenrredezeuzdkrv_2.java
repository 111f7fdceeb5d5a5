package com.didi.sdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, under the name that its callers use: ndeenihhtntueenrredeucddk
 * runs a task there after a delay in ms.
 */
public final class ndeenihhtntueenrredezeuzdkrv_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ndeenihhtntueenrredezeuzdkrv_2() {
    }

    public static void ndeenihhtntueenrredeucddk(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
