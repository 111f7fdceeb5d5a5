package com.kf.universal.pay.sdk.method.unionpay;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay SDK's pay screen (billing; the SDK can't be had here). It takes the
 * "orderInfo" extra, answers "fail" (not paid) unless a test's own call to setAnswer says
 * otherwise, hands the answer to the callback that was set, and closes.
 */
public class UnionPayTransparentActivity extends Activity {

    public static final String NOT_PAID = "fail";

    private static IUPPayCallBack payCallback;

    private static String answer = NOT_PAID;

    public static void setPayCallback(IUPPayCallBack callback) {
        payCallback = callback;
    }

    public static void setAnswer(String value) {
        answer = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IUPPayCallBack callback = payCallback;
        payCallback = null;
        if (callback != null) {
            callback.onResult(answer);
        }
        finish();
    }
}
