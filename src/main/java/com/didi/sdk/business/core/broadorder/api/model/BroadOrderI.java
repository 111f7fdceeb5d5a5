package com.didi.sdk.business.core.broadorder.api.model;

/** An order broadcast to the driver. */
public interface BroadOrderI {
    String getOrderId();
}
