package com.didichuxing.tracklib.model;

/** Stand-in for the security track library's sample type: anything that carries its time in ms. */
public interface TimeStampedData extends ExpirableData {
    long getTimeStamp();
}
