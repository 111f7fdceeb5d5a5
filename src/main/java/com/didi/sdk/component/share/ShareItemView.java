package com.didi.sdk.component.share;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** One platform's button in the share panel: its icon over its name. */
public class ShareItemView extends TextView {

    public ShareItemView(Context context, int iconRes, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
