package com.didichuxing.tracklib.model;

/** Stand-in for the maker's track SDK's data model: a gyroscope activity with its flag bits. */
public class GyroActivity implements TimeStampedData {
    private final long timeStamp;
    private final int flags;

    public GyroActivity(long timeStamp, int flags) {
        this.timeStamp = timeStamp;
        this.flags = flags;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    public int getFlags() {
        return flags;
    }
}
