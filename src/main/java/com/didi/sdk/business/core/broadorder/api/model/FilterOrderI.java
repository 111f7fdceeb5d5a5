package com.didi.sdk.business.core.broadorder.api.model;

/** A broadcast order that a filter held back from the driver, with the filter's intercept code. */
public interface FilterOrderI {
    String getOrderId();

    int getInterceptCode();
}
