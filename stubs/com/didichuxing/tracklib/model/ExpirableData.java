package com.didichuxing.tracklib.model;

/** Stand-in for the maker's track SDK's data model: a sample with the time it was taken. */
public class ExpirableData {
    private final long timeStamp;

    public ExpirableData(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /** Taken at least threshold milliseconds ago. */
    public boolean isExpire(long threshold) {
        return System.currentTimeMillis() - timeStamp >= threshold;
    }
}
