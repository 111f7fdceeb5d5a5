package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/** The location SDK's analytics events. */
final class OmegaUtils {
    private OmegaUtils() {
    }

    static void trackNetworkStatus(boolean online, String bizMessage, String bizState, Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("online", online ? 1 : 0);
        params.put("biz_msg", bizMessage);
        params.put("biz_state", bizState);
        params.put("pkg", context == null ? "" : context.getPackageName());
        Omega.trackEvent("loc_network_status", params);
    }
}
