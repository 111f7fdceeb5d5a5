package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;

/** The broadcast-order service: an order that a filter held back goes into the location report. */
public final class BroadOrderBusinessService {
    private static final BroadOrderBusinessService INSTANCE = new BroadOrderBusinessService();

    public static BroadOrderBusinessService getInstance() {
        return INSTANCE;
    }

    public void reportFilteredOrder(BroadOrderI order, int interceptCode) {
        String orderId = order.getOrderId();
        LocationReportBusinessService.getInstance().reportFilteredOrder(new FilterOrderI() {
            @Override
            public String getOrderId() {
                return orderId;
            }

            @Override
            public int getInterceptCode() {
                return interceptCode;
            }
        });
    }

    /** Names the broadcast-order pages for tracking; this app has none, so it names no page. */
    public com.didi.sdk.business.api.BusinessApi.Callback getDelegate() {
        return fragment -> null;
    }
}
