package com.kf.universal.pay.sdk.method.unionpay;

/**
 * The UnionPay outcome: "success", "cancel", or anything else for a failure.
 */
public interface IUPPayCallBack {
    void onResult(String pResult);
}
