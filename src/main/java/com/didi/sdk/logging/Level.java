package com.didi.sdk.logging;

import android.util.Log;

public enum Level {
    DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR);

    /**
     * The android.util.Log priority the level is written with.
     */
    public final int priority;

    Level(int priority) {
        this.priority = priority;
    }
}
