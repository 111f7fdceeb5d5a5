package com.kf.universal.pay.sdk.method.model;

/**
 * What the pay server gives for one payment, per channel: the UnionPay order and the month-pay
 * JSON parameters.
 */
public class PrepayInfo {

    public UnionPayParams unionPayParams;

    public MonthPayParams monthPayParams;

    public static class UnionPayParams {
        public String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }
    }

    public static class MonthPayParams {
        public String jsonParams;

        public String getJsonParams() {
            return jsonParams;
        }
    }
}
