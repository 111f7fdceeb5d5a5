package com.xiaojukeji.finance.hebe;

import android.app.Activity;

/**
 * Stand-in for the Hebe finance SDK's pay task (billing; the SDK and its payment screens can't be
 * had here). A payment is answered "not paid" (onError) unless a test's own call to setPaid(true)
 * says otherwise. It remembers the last parameters it was given.
 */
public class HebeTask {

    public static final String NOT_PAID = "not paid";

    private static final HebeTask INSTANCE = new HebeTask();

    private boolean paid;

    private HebePayKfParams lastParams;

    public static HebeTask getInstance() {
        return INSTANCE;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public HebePayKfParams getLastParams() {
        return lastParams;
    }

    public void startPay(Activity activity, HebePayKfParams params, IHebeCallBack.PayCallBack callBack) {
        lastParams = params;
        if (paid) {
            callBack.onSuccess();
        } else {
            callBack.onError(NOT_PAID);
        }
    }
}
