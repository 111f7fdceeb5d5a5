package com.didi.common.map.model;

/**
 * Stand-in for the maker's map SDK: makes camera moves, under the names that the app calls.
 * ndeenihhtntueenrredebbguz moves to a centre and keeps the zoom; ndeenihhtntueenrredeizfgcxi
 * moves to a centre and a zoom.
 */
public final class ndeenihhtntueenrredexjmaf {
    private ndeenihhtntueenrredexjmaf() {
    }

    public static CameraUpdate ndeenihhtntueenrredebbguz(LatLng target) {
        return new CameraUpdate(target, Float.NaN);
    }

    public static CameraUpdate ndeenihhtntueenrredeizfgcxi(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
