package span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Draws its range (a currency or unit symbol) at a text size given in pixels. */
public class SymbolSizeSpan extends MetricAffectingSpan {
    private final float sizeInPx;

    public SymbolSizeSpan(float sizeInPx) {
        this.sizeInPx = sizeInPx;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTextSize(sizeInPx);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTextSize(sizeInPx);
    }
}
