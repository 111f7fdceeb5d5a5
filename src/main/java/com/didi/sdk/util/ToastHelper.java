package com.didi.sdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Short toasts, shown on the main thread. */
public class ToastHelper {

    /** A short toast of the message; an empty message shows nothing. */
    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        ThreadUtil.runOnMainThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    /** The same short toast as showToast. */
    public static void show(Context context, String message) {
        showToast(context, message);
    }

    /** The same short toast as showToast. */
    public static void ndeenihhtntueenrredenbtkkxtj(Context context, String message) {
        showToast(context, message);
    }
}
