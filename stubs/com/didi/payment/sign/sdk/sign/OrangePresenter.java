package com.didi.payment.sign.sdk.sign;

import com.didi.payment.sign.sdk.server.bean.SignResult;

/**
 * Stand-in for the sign SDK's presenter (billing; the SDK and its sign server can't be had here).
 * Sign info is answered "not signed" (onFailure) unless a test's own call to setSignResult gives
 * one.
 */
public class OrangePresenter {

    public static final int NOT_SIGNED = -1;

    private static SignResult signResult;

    public interface SignInfoCallback {
        void onSuccess(SignResult signResult);

        void onFailure(int errCode, String toastMsg);
    }

    public static void setSignResult(SignResult result) {
        signResult = result;
    }

    public void requestSignInfo(int channelId, int bindType, String extra, String callBackParams,
                                String returnUrl, SignInfoCallback callback) {
        if (signResult != null) {
            callback.onSuccess(signResult);
        } else {
            callback.onFailure(NOT_SIGNED, "not signed");
        }
    }
}
