package com.didi.payment.sign.sdk.open.param;

/**
 * Stand-in for the sign SDK's request of one signing (billing; the SDK can't be had here): the
 * pay channel, the bind type, the caller's callback parameters and the URL to return to.
 */
public class SignParam {
    public int channelId;
    public int bindType;
    public String callBackParams;
    public String returnUrl;
}
