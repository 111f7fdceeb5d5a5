package com.didi.payment.sign.server.bean;

/**
 * A channel's signing state as the server gives it.
 */
public class SignInfo {
    public int channelId;
    public int signStatus;
    public String signUrl;
}
