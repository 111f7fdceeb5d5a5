package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;

/**
 * Stand-in for the carrier one-key login SDK's masked-number callback (the SDK can't be had here).
 */
public interface OnLoginPhoneListener {

    void onGetFailed(String error);

    void onGetLoginPhone(LoginPhoneInfo info);
}
