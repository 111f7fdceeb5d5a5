package com.didichuxing.bigdata.dp.locsdk;

/** A location that a network locate returned. */
public class LocData {
    public double lon;
    public double lat;
    public int accuracy;
    public long timestamp;
}
