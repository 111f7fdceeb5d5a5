package com.didi.sdk.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import image.ImageUtils;

/**
 * Bitmap helpers of the SDK util package; scaling is image.ImageUtils'.
 */
public class BitmapUtils {

    public static Bitmap scaleBitmap(Bitmap source, float width, float height, ImageView.ScaleType type, boolean recycle) {
        return ImageUtils.scaleBitmap(source, width, height, type, recycle);
    }
}
