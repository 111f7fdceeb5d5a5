package com.peltelin.driver.order_serving.serving.model;

/**
 * An order as the order-serving module gives it: its id and status.
 */
public class NOrderInfo {
    public String mOrderId;
    public int mStatus;
}
