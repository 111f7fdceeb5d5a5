package com.didi.map.core.point;

/** Stand-in for the map engine's point in micro-degrees (latitude and longitude times 1e6). */
public class GeoPoint {
    public int latitudeE6;
    public int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }
}
