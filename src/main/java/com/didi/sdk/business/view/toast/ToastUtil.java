package com.didi.sdk.business.view.toast;

import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.api.ToastManager;

/** Shows a string resource of the app as a toast. */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(int resId) {
        ToastManager.getInstance().showToast(AppProvider.getInstance().getAppContext().getString(resId));
    }
}
