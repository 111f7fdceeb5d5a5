package com.didi.sdk.walknavigationline.model;

/**
 * A point of a walking route, latitude and longitude in degrees.
 */
public class DoubleGeo {
    public double lat;
    public double lng;

    public DoubleGeo(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
