/*
 * Mutable box for one Drawable, which callers read and replace through its public field.
 */
package com.peltelin.driver.util;

import android.graphics.drawable.Drawable;

public class DrawableHolder {

    public Drawable drawable;
}
