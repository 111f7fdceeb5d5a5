package com.didi.sdk.business.core.orderselector.api;

import com.didi.sdk.business.api.BusinessApi;

/** The order selector's service; its delegate names the selector's pages for tracking. */
public final class OrderSelectorService {
    private static final OrderSelectorService INSTANCE = new OrderSelectorService();

    private final BusinessApi.Callback delegate = fragment -> null;

    public static OrderSelectorService getInstance() {
        return INSTANCE;
    }

    public BusinessApi.Callback getDelegate() {
        return delegate;
    }
}
