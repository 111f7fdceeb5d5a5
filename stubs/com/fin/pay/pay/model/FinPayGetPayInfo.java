package com.fin.pay.pay.model;

/**
 * Stand-in for the finance pay SDK's pay info, as the pay server answers it: what is paid and
 * how much, the coupon and the agreement.
 */
public class FinPayGetPayInfo {
    public String title;
    public String amount;
    public FinPayCouponInfo coupon;
    public FinPayAgreementInfo agreement;
}
