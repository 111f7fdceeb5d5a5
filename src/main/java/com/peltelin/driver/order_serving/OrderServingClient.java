package com.peltelin.driver.order_serving;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/**
 * The app's order-serving client: the order the driver is serving now. The order flow that would
 * hand it an order isn't in this tree, so no order is being served.
 */
public final class OrderServingClient {

    private OrderServingClient() {
    }

    /** The order being served, or null when the driver serves none. */
    public static NOrderInfo getCurrentOrder() {
        return null;
    }
}
