package com.didichuxing.tracklib;

/** Stand-in for the security track library's coordinate system name (e.g. "wgs84"). */
public class GPSCoordinate {
    private final String value;

    public GPSCoordinate(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
