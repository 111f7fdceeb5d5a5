package com.didi.thirdpartylogin.base.onekey;

/**
 * Hears the outcome of one masked-number fetch.
 */
public interface OnGetPhoneListener {

    void onGetPhone(OneKeyPhoneModel phoneModel);

    RequestOneKeyScene getScene();

    void onFinish();

    void onError(String reason);
}
