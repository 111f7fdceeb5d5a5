package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the carrier one-key login SDK's token callback (the SDK can't be had here).
 */
public interface TokenResultListener {

    void onTokenFailed(String error);

    void onTokenSuccess(String result);
}
