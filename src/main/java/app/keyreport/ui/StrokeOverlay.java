package app.keyreport.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

/**
 * Keeps an anti-aliased, round-capped stroke paint whose width follows the display density,
 * together with the pending and running state of an overlay on the capture screen.
 */
public class StrokeOverlay {

    /** Offset added to the density-scaled stroke width. */
    public static final float STROKE_WIDTH_OFFSET = 0.5F;

    public final CaptureExtendActivity activity;
    public final Paint paint = new Paint();
    public final float density;
    public final float strokeWidth;

    public boolean pendingShow;
    public boolean pendingHide;
    public boolean running;
    public long startTime;


    /**
     * Reads the density once, so a later density change does not alter this paint's stroke width.
     */
    public StrokeOverlay(CaptureExtendActivity activity) {
        this.activity = activity;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        density = getContext().getResources().getDisplayMetrics().density;
        // The width is density plus half a pixel, so a density of 2.0 gives a stroke of 2.5 px.
        strokeWidth = density * 1.0f + 0.5f;
        paint.setStrokeWidth(strokeWidth);

    }

    public final Context getContext(){
        return activity;
    }

    /** Leaves the running state and clears its start time. */
    public void reset() {
        if (running) {
            running = false;
            startTime = 0L;
        }
    }

    /** Sets pendingShow unless the activity's G2().p() check holds; otherwise clears both pending flags. */
    public void setPending(boolean pending) {
        // A false argument or a true activity check clears both pending flags. Only the remaining
        // case sets pendingShow, and it leaves pendingHide as it was.
        if (!pending || activity.G2().p()) {
            pendingShow = false;
            pendingHide = false;
        } else {
            pendingShow = true;
        }
    }

    /** Enters the running state and records its start time; false leaves the state unchanged. */
    public void setRunning(boolean running) {
        // Only a change from not running to running records a new start time. Repeated true calls
        // keep the first timestamp, and reset() is the only way out of the running state.
        if (running && !this.running) {
            this.running = true;
            this.startTime = System.currentTimeMillis();
        }
    }

    public void onHide() {
    }

    public void onDraw(Canvas canvas) {
    }

    /**
     * The final modifier keeps subclasses from overriding this frame hook, while onDraw and onHide
     * stay open to them.
     */
    public final void drawFrame(Canvas canvas, long elapsed) {
    }


    /** The capture screen's overlay switch: asks to show the overlay, or drops the request. */
    public void setActive(boolean active) {
        setPending(active);
    }

    /** The camera starts the running state and its stopping leaves it. */
    public void onCameraActiveChanged(boolean active) {
        if (active) {
            setRunning(true);
        } else {
            reset();
        }
    }

    /** Drops the pending show and hide requests. */
    public void clear() {
        pendingShow = false;
        pendingHide = false;
    }

    /** Draws a frame over the preview while running. */
    public void draw(Canvas canvas) {
        if (running) {
            onDraw(canvas);
            drawFrame(canvas, System.currentTimeMillis() - startTime);
        }
    }

    /** Leaves the running state and hides the overlay. */
    public void release() {
        reset();
        onHide();
    }
}
