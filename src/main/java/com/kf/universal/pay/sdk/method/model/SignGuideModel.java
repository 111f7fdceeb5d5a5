package com.kf.universal.pay.sdk.method.model;

/**
 * A signing guide shown beside a pay method (sign a channel to pay without a password).
 */
public class SignGuideModel {
    public String title;
    public int channelId;
}
