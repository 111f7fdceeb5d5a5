package com.didi.nav.sdk.driver.utils;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the navigation SDK's business reports, sent as analytics events. */
public final class BusinessReportUtils {

    public static final String EVENT_ACTIVE_BUSINESSES = "map_active_businesses";

    private BusinessReportUtils() {
    }

    /** Two of the businesses running at once. */
    public static void reportActiveBusinesses(String first, String second) {
        Map<String, Object> params = new HashMap<>();
        params.put("first", first);
        params.put("second", second);
        Omega.trackEvent(EVENT_ACTIVE_BUSINESSES, params);
    }
}
