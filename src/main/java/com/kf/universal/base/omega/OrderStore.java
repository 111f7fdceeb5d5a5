package com.kf.universal.base.omega;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * The order that the pay flow is for, shared with its event tracking.
 */
public class OrderStore {

    public static final OrderStore instance = new OrderStore();

    private volatile UniversalPayParams params;

    public UniversalPayParams getParams() {
        return params;
    }

    public void setParams(UniversalPayParams params) {
        this.params = params;
    }
}
