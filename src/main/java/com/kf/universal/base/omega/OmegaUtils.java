/*
 * Wraps the analytics SDK's trackEvent so that order events carry the current order's context.
 * Both overloads end in a single Omega.trackEvent call, and the order fields are read from
 * OrderStore.instance at the moment of the call.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 友好的事件上报器
 */
public class OmegaUtils {

    public static void trackOrderEvent(String eventId) {
        trackOrderEvent(eventId, null);
    }
    /**
     * 若订单参数非空则自动加上以下属性：
     * 1. 业务 ID
     * 2. 订单 ID
     * 3. 订单状态
     * 4. 车级
     * 5. 来源（预付时为 1）
     */
    public static void trackOrderEvent(String eventId, @Nullable Map<String, Object> attributes) {
        final UniversalPayParams universalPayParams = OrderStore.instance.getParams();

        // When no params are stored, the attributes pass through unchanged, which can mean null.
        if (universalPayParams != null) {
            if (attributes == null) {
                attributes = new HashMap<>();
            }
            // The caller's own map is written into, not a copy, so the caller's entries for these
            // keys are replaced.
            attributes.put(OmegaConstant.EventKey.businessId, universalPayParams.bid);
            attributes.put(OmegaConstant.EventKey.orderId, universalPayParams.oid);
            attributes.put(OmegaConstant.EventKey.orderStatus, universalPayParams.orderStatus);
            attributes.put(OmegaConstant.EventKey.carLevel, universalPayParams.carLevel);

            // 预付订单的 source 固定为 1
            attributes.put(OmegaConstant.EventKey.source, universalPayParams.isPrepay ? 1 : universalPayParams.source);
        }
        Omega.trackEvent(eventId, attributes);
    }
}
