package com.didi.flp.data_structure;

/** A network (Wi-Fi or cell) location candidate. */
public class NetLocation {
    public double lon;
    public double lat;
    public float accuracy;
    public double confidence;
    public long timestamp;
}
