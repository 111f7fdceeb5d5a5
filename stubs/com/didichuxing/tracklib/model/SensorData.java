package com.didichuxing.tracklib.model;

/** Stand-in for the maker's track SDK's data model: one sensor sample's values. */
public class SensorData extends ExpirableData {
    private final float[] data;

    public SensorData(long timeStamp, float[] data) {
        super(timeStamp);
        this.data = data;
    }

    public float[] getData() {
        return data;
    }
}
