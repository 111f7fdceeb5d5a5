package com.didi.map.common;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.NetRequestManager;

/**
 * Stand-in for the map SDK's remote switches. There is no config server: the test-URL switch is on
 * when the app's base-URL setting (RequestEnv, the start's -Dhost) names an http host on this machine,
 * and the test host is then that base URL; the enlarge-picture test switch stays off.
 */
public class ApolloHawaii {

    public static boolean isUseTestUrl() {
        String host = getTestUrlIP();
        return host.startsWith("http://127.0.0.1") || host.startsWith("http://localhost");
    }

    public static String getTestUrlIP() {
        try {
            return NetRequestManager.buildUrl(RequestEnv.getInstance().getBaseUrl());
        } catch (IllegalStateException noHosts) {
            return "";
        }
    }

    public static boolean isUseTestUrlEnlargeV4() {
        return false;
    }
}
