package com.didichuxing.tracklib.model;

/** Stand-in for the maker's track SDK's data model: one sensor sample's values. */
public class SensorData implements TimeStampedData {
    private final long timeStamp;
    private final float[] data;

    public SensorData(long timeStamp, float[] data) {
        this.timeStamp = timeStamp;
        this.data = data;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    public float[] getData() {
        return data;
    }
}
