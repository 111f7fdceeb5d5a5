package com.didi.map.outer.model;

/**
 * Stand-in for the maker's map SDK: what a collision marker (a marker that gives way to others by
 * priority and type) is made from.
 */
public class CollisionMarkerOption {
    public LatLng position;
    public int priority;
    public int type;
    public float zIndex;
    public boolean clickable = true;
    public boolean visible = true;
    public float alpha = 1f;
    public BitmapDescriptor icon;

    public CollisionMarkerOption(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public float getZIndex() {
        return zIndex;
    }
}
