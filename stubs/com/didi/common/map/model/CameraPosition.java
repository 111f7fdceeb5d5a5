package com.didi.common.map.model;

/**
 * Stand-in for the maker's map SDK: where the map's camera stands, its centre (the field
 * ndeenihhtntueenrredebbguz, under the name that the app reads) and zoom.
 */
public class CameraPosition {
    public final LatLng ndeenihhtntueenrredebbguz;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.ndeenihhtntueenrredebbguz = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition(" + ndeenihhtntueenrredebbguz + ", zoom " + zoom + ")";
    }
}
