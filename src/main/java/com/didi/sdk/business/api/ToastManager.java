package com.didi.sdk.business.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows short toasts, from any thread. */
public class ToastManager {

    private static final ToastManager INSTANCE = new ToastManager();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public void showToast(String text) {
        if (TextUtils.isEmpty(text)) return;
        main.post(() -> Toast.makeText(AppProvider.getInstance().getAppContext(), text, Toast.LENGTH_SHORT).show());
    }

    public void showToast(int textRes) {
        showToast(AppProvider.getInstance().getAppContext().getString(textRes));
    }
}
