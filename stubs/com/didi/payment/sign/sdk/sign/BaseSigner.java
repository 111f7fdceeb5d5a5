package com.didi.payment.sign.sdk.sign;

import android.content.Context;

import com.didi.payment.sign.sdk.open.param.SignParam;

import callback.SignResultCallback;

/**
 * Stand-in for the sign SDK's base of a channel signer (billing; the SDK can't be had here). It
 * hands outcomes to the caller's callback; the query after the user returns answers "not signed"
 * unless a test's own call to setSigned(true) says otherwise.
 */
public abstract class BaseSigner {

    private static boolean signed;

    protected Context context;

    protected int payChannel;

    protected OrangePresenter presenter = new OrangePresenter();

    protected SignResultCallback signResultCallback;

    public BaseSigner(Context context) {
        this.context = context;
    }

    public static void setSigned(boolean value) {
        signed = value;
    }

    public abstract boolean isAppInstalled();

    public abstract void sign(SignParam param, SignResultCallback signCallback);

    protected void notifySignStarted() {
        if (signResultCallback != null) {
            signResultCallback.onStart();
        }
    }

    protected void notifyFailure(int errCode, String msg) {
        notifyError(errCode, msg, null);
    }

    protected void notifyError(int errCode, String msg, String data) {
        if (signResultCallback != null) {
            signResultCallback.onFailure(errCode, msg, data);
        }
    }

    protected void querySignResult() {
        if (signed) {
            if (signResultCallback != null) {
                signResultCallback.onSuccess();
            }
        } else {
            notifyFailure(OrangePresenter.NOT_SIGNED, "not signed");
        }
    }
}
