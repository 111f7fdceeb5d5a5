package com.didichuxing.tracklib.model;

/** Stand-in for the maker's track SDK's data model: a sample with the time it was taken. */
public interface ExpirableData {
    long getTimeStamp();

    /** Taken at least threshold milliseconds ago. */
    default boolean isExpire(long threshold) {
        return System.currentTimeMillis() - getTimeStamp() >= threshold;
    }
}
