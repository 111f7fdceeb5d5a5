package com.kf.universal.pay.sdk.model;

/**
 * The outcome a third-party pay channel reports.
 */
public enum ThirdPayResult {
    PAY_SUCCESS,
    PAY_FAIL,
    PAY_CANCEL
}
