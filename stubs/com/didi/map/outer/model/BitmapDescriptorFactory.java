package com.didi.map.outer.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the maker's map SDK: makes marker pictures.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
