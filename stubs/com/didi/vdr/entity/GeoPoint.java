package com.didi.vdr.entity;

/** Stand-in for the VDR engine's entity: a point of a track the VDR engine is given. */
public class GeoPoint {
    public double lat;
    public double lng;
}
