/*
 * Clips an image view's drawing to a rounded rectangle. The clip path is cached in roundPath;
 * applyRadius and onSizeChanged clear it, and onDraw rebuilds it lazily before clipping.
 */
package com.didi.map.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.didi.hawaii.utils.DisplayUtils;

public class RoundImageView extends AppCompatImageView {
    /**
     * Starts at 4, which each constructor converts with DisplayUtils.dip2px; values later given to
     * setRadius or applyRadius are stored without that conversion.
     */
    public float radius = 4;
    @Nullable public Path roundPath = null;

    public void setRadius(float radius) {
        applyRadius(radius, true);
    }

    /**
     * With needInvalidated false, the new radius shows only on a draw triggered elsewhere.
     */
    public void applyRadius(float radius, boolean needInvalidated) {
        this.radius = radius;
        // The cached clip path depends on the radius, so rebuild it on the next draw.
        roundPath = null;
        if (needInvalidated) {
            invalidate();
        }
    }

    public RoundImageView(Context context) {
        super(context);
        radius = DisplayUtils.dip2px(getContext(), radius);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DisplayUtils.dip2px(getContext(), radius);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = DisplayUtils.dip2px(getContext(), radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without clearing, the path built for the old size would keep clipping.
        roundPath = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (roundPath == null) {
            roundPath = new Path();
            // The path is cached from the measured size and rebuilt when the radius or the size
            // changes.
            roundPath.addRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), radius, radius,
                    Path.Direction.CW);
        }
        // Clipping before super.onDraw keeps the image inside the rounded shape.
        canvas.clipPath(roundPath);
        super.onDraw(canvas);
    }
}
