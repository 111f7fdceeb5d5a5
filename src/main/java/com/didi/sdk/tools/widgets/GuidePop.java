package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A guide bubble: a short text in a dark rounded bubble, with an arrow pointing at the view it is
 * shown under. Built with {@link Builder}.
 */
public class GuidePop extends PopupWindow {

    private final int gravity;
    private final int offset;

    private GuidePop(Context context, Builder b) {
        super(context);
        this.gravity = b.gravity;
        this.offset = b.offset;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (b.showArrow) {
            TextView arrow = new TextView(context);
            arrow.setText("\u25B2");
            arrow.setTextColor(0xE6000000);
            content.addView(arrow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        }
        TextView text = new TextView(context);
        text.setText(b.content);
        text.setTextColor(Color.WHITE);
        if (b.maxWidth > 0) text.setMaxWidth(b.maxWidth);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xE6000000);
        bg.setCornerRadius(pad);
        text.setBackground(bg);
        content.addView(text);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(b.outsideTouchable);
        setFocusable(b.outsideTouchable);
    }

    /**
     * Shows the bubble under the anchor, moved by xOff (plus the builder's offset) and yOff;
     * anchorX is the anchor's x on the screen.
     */
    public void show(View anchor, int xOff, int yOff, int anchorX) {
        int x = xOff;
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            x += (anchor.getWidth() - getContentView().getMeasuredWidth()) / 2;
        }
        showAsDropDown(anchor, x + offset, yOff);
    }

    /** Builds a bubble; the setters come under both names that the callers use. */
    public static class Builder {
        private CharSequence content;
        private boolean outsideTouchable;
        private int maxWidth;
        private boolean showArrow;
        private int gravity = Gravity.BOTTOM;
        private int offset;

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setText(CharSequence text) {
            return setContent(text);
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setShowArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder setArrowVisible(boolean visible) {
            return setShowArrow(visible);
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** The bubble's style: there is one (dark) style here. */
        public Builder setStyle(int style) {
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public GuidePop build(Context context) {
            return new GuidePop(context, this);
        }

        public GuidePop create(Context context) {
            return build(context);
        }
    }
}
