package com.kf.universal.pay.sdk.method.internal;

import android.content.Context;

import com.kf.universal.pay.sdk.method.model.PrepayInfo;
import com.kf.universal.pay.sdk.model.ThirdPayResult;

/**
 * One way of paying (balance, UnionPay, month pay, ...). The host sets a Callback and calls pay
 * with the prepay info that the pay server gave; the method reports through the callback. A
 * method either overrides pay, or the checks and doPay that pay runs.
 */
public abstract class PayMethod {

    public interface Callback {
        /** The payment went through. */
        void onComplete();

        /** The payment flow ended (the cashier may close its loading state). */
        void onFinish();

        void onError(int code, String message);

        /** The outcome that the third party reported. */
        void onResult(ThirdPayResult result);
    }

    /** Values the host adds to a payment, such as the app id at the pay channel. */
    public static class ExtraParams {
        public String appId;
    }

    protected Context mContext;

    protected Callback mCallBack;

    protected ExtraParams mExtraParams;

    public PayMethod(Context context) {
        mContext = context;
    }

    public void setCallBack(Callback callBack) {
        mCallBack = callBack;
    }

    public void setExtraParams(ExtraParams extraParams) {
        mExtraParams = extraParams;
    }

    public ExtraParams getExtraParams() {
        return mExtraParams;
    }

    public <T> boolean isAvailable(T payParam) {
        return isEnvironmentValid(payParam);
    }

    public <T> boolean isValid(T payParam) {
        return isParamValid(payParam);
    }

    public <T> boolean isEnvironmentValid(T payParam) {
        return true;
    }

    public <T> boolean isParamValid(T payParam) {
        return true;
    }

    public int getMethodCode() {
        return getPayType();
    }

    public int getPayType() {
        return 0;
    }

    public int getBizType() {
        return 0;
    }

    public int getRequestCode() {
        return 0;
    }

    public void pay(PrepayInfo info) {
        if (!isAvailable(info) || !isValid(info)) {
            if (mCallBack != null) {
                mCallBack.onFinish();
            }
            postResult(ThirdPayResult.PAY_FAIL);
            return;
        }
        doPay(info);
    }

    protected void doPay(PrepayInfo payParam) {
    }

    protected void postResult(ThirdPayResult result) {
        if (mCallBack != null) {
            mCallBack.onResult(result);
        }
    }
}
