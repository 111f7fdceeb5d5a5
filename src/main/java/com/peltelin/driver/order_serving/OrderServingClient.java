package com.peltelin.driver.order_serving;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import app.serving.DelegatingServingFacade;
import app.session.OrderStateProvider;

/**
 * The app's order-serving client: the order the driver is serving now, as the serving facade holds it.
 */
public final class OrderServingClient {

    private OrderServingClient() {
    }

    /** The order being served, or null when the driver serves none. */
    public static NOrderInfo getCurrentOrder() {
        OrderStateProvider current = DelegatingServingFacade.getInstance().getService().getCurrentSession();
        return current instanceof NOrderInfo ? (NOrderInfo) current : null;
    }
}
