/*
 * Turns two-finger touch events into rotation steps for the listener. When a pointer goes down or
 * up and exactly two remain, the slope of the line through pointers 0 and 1 is stored; each move
 * with two or more pointers recomputes it and reports the angle change, in degrees, plus the
 * midpoint of those two pointers. Pointer coordinates and the last slope live in fields between
 * events, so one detector should receive a single event stream.
 */
package gesture;

import android.view.MotionEvent;

/**
 * Minimalistic rotation detector.
 *
 */
public class RotationDetector {

    /**
     * Because atan gives angles between -90 and 90, a line turning past vertical jumps by nearly
     * 180 degrees (89 to -89 gives -178); changes larger than this are dropped.
     */
    public static final int MAX_ROTATION_DELTA = 120;

    public final RotationListener listener;
    public float firstPointerX;
    public float firstPointerY;
    public float secondPointerX;
    public float secondPointerY;
    public float lastAngle;
    public float angle;

    public RotationDetector(RotationListener listener) {
        this.listener = listener;
    }

    /**
     * Also stores both pointer positions for the midpoint; equal x values divide by zero, giving
     * infinity or NaN in float rather than an exception.
     */
    public final float computeSlope(MotionEvent event) {
        firstPointerX = event.getX(0);
        firstPointerY = event.getY(0);
        secondPointerX = event.getX(1);
        secondPointerY = event.getY(1);
        return (secondPointerY - firstPointerY) / (secondPointerX - firstPointerX);
    }

    /**
     * Pass touch events from your {@link android.view.View}, {@link android.app.Activity} or {@link android.app.Fragment} to this method.
     *
     * @param event The touch event to track
     */
    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    lastAngle = computeSlope(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    angle = computeSlope(event);
                    // Example: stored slope 0 and new slope 1 give 45 - 0 = 45 degrees.
                    double delta = Math.toDegrees(Math.atan(angle)) - Math.toDegrees(Math.atan(lastAngle));
                    if (Math.abs(delta) <= MAX_ROTATION_DELTA) {
                        listener.onRotate((float) delta, (firstPointerX + secondPointerX) / 2, (firstPointerY + secondPointerY) / 2);
                    }
                    // Updated even when the delta was dropped, so the next move compares with this
                    // position.
                    lastAngle = angle;
                }
                break;
            default:
                break;
        }
    }
}
