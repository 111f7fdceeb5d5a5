/*
 * Snapshot of a target's transformation: four rects, a pivot, scale, zoom and scale type.
 */
package gesture;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Data class describing the current transformation of a target rect.
 *
 */
public class TransformState {

    public RectF startRect = new RectF();
    public RectF baseRect = new RectF();
    public RectF endRect = new RectF();
    public RectF currentRect = new RectF();
    public float scale;
    public float zoom;
    public ImageView.ScaleType scaleType;
    public PointF pivot = new PointF();

    /**
     * Each rect and the pivot are copied into this object's own instances with set, so later
     * changes to the arguments leave this state alone; all must be non-null.
     */
    public TransformState(RectF startRect, RectF baseRect, RectF endRect, RectF currentRect,
                   PointF pivot, float scale, float zoom, ImageView.ScaleType scaleType) {
        this.baseRect.set(baseRect);
        this.startRect.set(startRect);
        this.endRect.set(endRect);
        this.scale = scale;
        this.scaleType = scaleType;
        this.zoom = zoom;
        this.currentRect.set(currentRect);
        this.pivot.set(pivot);
    }
}
