package com.kf.universal.open.param;

/**
 * The order a payment is for, as the host hands it to the pay SDK.
 */
public class UniversalPayParams {
    public String oid;
    public int bid;
    public String accessKeyId;
    public String outToken;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
