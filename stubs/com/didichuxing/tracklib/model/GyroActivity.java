package com.didichuxing.tracklib.model;

/** Stand-in for the maker's track SDK's data model: a gyroscope activity with its flag bits. */
public class GyroActivity extends ExpirableData {
    private final int flags;

    public GyroActivity(long timeStamp, int flags) {
        super(timeStamp);
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }
}
