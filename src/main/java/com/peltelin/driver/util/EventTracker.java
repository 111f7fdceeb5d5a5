/*
 * Sends analytics events through the shared Tracker after adding common fields to each parameter
 * map: car level, current order status, order id and app version code. The shorter track overloads
 * forward with a null label and null params. The three-argument form swaps a null map for a fresh
 * HashMap, so the common fields are always attached. Order data comes from getOrderInfo, which
 * asks OrderServingClient for the current order.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.api.Tracker;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.order_serving.OrderServingClient;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class EventTracker {

    public static void track(@NotNull String eventId) {
        track(eventId, null);
    }

    public static void track(@NotNull String eventId, Map<String, Object> params) {
        track(eventId, null, params);
    }

    /**
     * @param eventId 事件id
     * @param EventLabel 事件标签
     * @param params 事件参数
     */
    public static void track(@NotNull String eventId, String EventLabel, Map<String, Object> params) {
        if (params != null) {
            // The caller's map is changed in place, and that same instance is sent.
            params = addCommonParams(params);
            Tracker.getInstance().trackEvent(eventId, EventLabel, params);
        } else {
            Map<String, Object> infoParams = addCommonParams(new HashMap<String, Object>());
            Tracker.getInstance().trackEvent(eventId, EventLabel, infoParams);
        }
    }

    /**
     * Fills only absent keys, so values the caller supplied win; the string "null" stands in when
     * there is no order.
     */
    public static Map<String, Object> addCommonParams(@NotNull Map<String, Object> params) {
        if (!params.containsKey("car_level")) {
            params.put("car_level", BusinessSwitchHolder.getInstance().getCarLevel());
        }
        if (!params.containsKey("order_status")) {
            // add order status
            params.put("order_status", getOrderInfo() != null ? Integer.valueOf(getOrderInfo().mStatus) : "null");
        }
        // Either spelling of the id key counts as present, so a caller that used orderid gets no
        // extra order_id entry.
        if (!params.containsKey("order_id") && !params.containsKey("orderid")) {
            // add order id
            params.put("order_id", getOrderInfo() != null && getOrderInfo().mOrderId != null ? getOrderInfo().mOrderId : "null");
        }
        if (!params.containsKey("app_vcode")) {
            // add app version
            params.put("app_vcode", HHDriverApplication.getInstance().getVersionCode());
        }
        return params;
    }

    /**
     * Starts from an empty NOrderInfo, so a thrown exception yields that placeholder, while a null
     * current order is returned as null, which addCommonParams checks; each call queries
     * OrderServingClient again.
     */
    public static NOrderInfo getOrderInfo() {
        NOrderInfo orderInfo = new NOrderInfo();
        try {
            orderInfo = OrderServingClient.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderInfo;
    }
}
