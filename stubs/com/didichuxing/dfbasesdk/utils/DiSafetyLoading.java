// Stand-in for the dfbase SDK's loading indicator (the SDK can't be had): a small dialog that shows the
// loading picture until it is dismissed.
package com.didichuxing.dfbasesdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

public class DiSafetyLoading {
    private final Dialog dialog;
    private final ImageView image;

    public DiSafetyLoading(Context context) {
        dialog = new Dialog(context);
        image = new ImageView(context);
        dialog.setContentView(image);
        dialog.setCancelable(false);
    }

    public DiSafetyLoading setLoadingRes(int drawable) {
        image.setImageResource(drawable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
