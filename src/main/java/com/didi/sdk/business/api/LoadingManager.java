package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.ProgressDialog;

/** One loading dialog over the top activity: shown until it is dismissed. */
public class LoadingManager {

    private static final LoadingManager INSTANCE = new LoadingManager();

    private ProgressDialog dialog;

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    public void showLoading() {
        Activity top = AppProvider.getInstance().getTopActivity();
        if (top == null || top.isFinishing()) return;
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == top) return;
        dismissLoading();
        dialog = new ProgressDialog(top);
        dialog.setOwnerActivity(top);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
