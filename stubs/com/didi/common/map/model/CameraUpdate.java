package com.didi.common.map.model;

/**
 * Stand-in for the maker's map SDK: a camera move, to a centre and, where zoom is not NaN, a zoom.
 */
public class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    public CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
