package com.didi.nav.sdk.driver.widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the navigation UI SDK's drop-off widget. It keeps the views and listeners it is
 * given, shows or hides them as a whole, and hands item and button clicks to the listeners.
 */
public class SendoffExWidget {
    public final Context context;
    public View bottomView;
    public View passengerInfoView;
    public View titleView;
    public View msgView;
    public View.OnClickListener itemClickListener;
    public View.OnClickListener buttonClickListener;
    public boolean visible = true;
    public boolean destroyed;

    public SendoffExWidget(Context context) {
        this.context = context;
    }

    public void setBottomView(View view) {
        bottomView = view;
    }

    public void setPassengerInfoView(View view) {
        passengerInfoView = view;
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public void setMsgView(View view) {
        msgView = view;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        buttonClickListener = listener;
    }

    /** Shows or hides the widget's views; the reason code is kept by the SDK only. */
    public void updateVisibility(boolean visible, int reason) {
        this.visible = visible;
        for (View view : new View[]{bottomView, passengerInfoView, titleView, msgView}) {
            if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void dismiss() {
        updateVisibility(false, 0);
    }

    public void destroy() {
        dismiss();
        destroyed = true;
    }
}
