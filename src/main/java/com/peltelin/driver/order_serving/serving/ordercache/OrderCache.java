package com.peltelin.driver.order_serving.serving.ordercache;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The orders that the serving module holds now (the driver's current trip), by order id. */
public final class OrderCache {

    private static final OrderCache INSTANCE = new OrderCache();

    private final Map<String, NOrderInfo> orders = new ConcurrentHashMap<>();

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    public void put(NOrderInfo order) {
        if (order != null && order.mOrderId != null) orders.put(order.mOrderId, order);
    }

    public void remove(String orderId) {
        if (orderId != null) orders.remove(orderId);
    }

    public NOrderInfo get(String orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    public List<NOrderInfo> getOrders() {
        return new ArrayList<>(orders.values());
    }

    public boolean isEmpty() {
        return orders.isEmpty();
    }
}
