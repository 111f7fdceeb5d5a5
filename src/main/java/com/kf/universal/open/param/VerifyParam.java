package com.kf.universal.open.param;

/**
 * What a verification is for: the order and the business.
 */
public class VerifyParam {
    public String oid;
    public int bid;
}
