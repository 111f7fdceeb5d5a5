package com.didi.map.outer.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the maker's map SDK: the picture of a marker.
 */
public class BitmapDescriptor {
    public final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
