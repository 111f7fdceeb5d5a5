package com.fin.pay.pay.model;

/**
 * Stand-in for the finance pay SDK's coupon info: the coupon's name and the amount it takes off.
 */
public class FinPayCouponInfo {
    public String name;
    public String deduction;
}
