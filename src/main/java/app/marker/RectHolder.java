/*
 * Mutable holder for a Rect; setRect returns the holder for chaining.
 */
package app.marker;

import android.graphics.Rect;

public class RectHolder{
    public Rect rect;

    public RectHolder setRect(Rect rect) {
        this.rect = rect;
        return this;
    }

    public Rect getRect() {
        return rect;
    }
}
