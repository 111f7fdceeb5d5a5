package com.didichuxing.tracklib.model;

/** Stand-in for the security track library's sample type: an expirable sample that carries its time in ms. */
public class TimeStampedData extends ExpirableData {
    public TimeStampedData(long timeStamp) {
        super(timeStamp);
    }
}
