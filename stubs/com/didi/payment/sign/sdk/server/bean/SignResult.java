package com.didi.payment.sign.sdk.server.bean;

/**
 * Stand-in for the sign SDK's sign info: the URL that opens the channel's signing page, and where
 * to download the channel's app.
 */
public class SignResult {
    public String newSignUrl;
    public String downLoadUrl;
}
