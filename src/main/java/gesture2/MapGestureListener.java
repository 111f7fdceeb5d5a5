/*
 * Declares the callbacks a map gets for touch gestures such as zoom, rotate, pan, tap, long press,
 * fling and two-finger drag. All return a boolean except reset, and isScaling and isZooming take
 * no arguments, so they act as state queries.
 */
package gesture2;

import android.graphics.PointF;

public interface MapGestureListener {
    boolean onZoom(float scale);

    boolean onZoomStep(float step);

    boolean onRotate(PointF first, PointF second, float angle);

    boolean onPan(float x, float y);

    boolean onTouchStart(float x, float y);

    boolean onTouchMove(float x, float y);

    boolean isScaling();

    boolean isZooming();

    boolean onUp(float x, float y);

    boolean onDown(float x, float y);

    boolean onSingleTap(float x, float y);

    boolean onDoubleTap(float x, float y);

    boolean onLongPress(float x, float y);

    boolean onScaleRotate(PointF first, PointF second, double scale, double angle);

    boolean onScroll(float x, float y);

    boolean onFling(float x, float y);

    void reset();

    boolean onTwoFingerDrag(float x, float y);

    boolean onDragEnd(float x, float y);
}
