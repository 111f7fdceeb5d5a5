/*
 * Holds the endpoint URLs used by the navigation code as mutable static strings. Most are built by
 * joining a host (baseHost or dolphinHost) with a fixed path. The static initializer picks the
 * hosts, using a test override when ApolloHawaii enables it, and fills every URL field. Later,
 * switchNavUrl or updateUrls can repoint baseHost and rebuild a subset of the fields; callers read
 * the fields directly, so they see whatever the last switch produced.
 */
package navi.urls;

import nav.utils.AppLog;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.constant.UrlEnv;

public class NavUrlConfig {
    public static final String legacyApiHost = "https://api.map-one.example";
    public static final String defaultApiHost = "https://map-api.example";

    public static String drawLineUrl;
    public static String orderRouteUrl;
    public static String orderRouteConsistencyUrl;
    public static String passengerOrderRouteUrl;
    public static String trafficUrl;
    public static String trafficV2Url;
    public static String driverRouteUrl;
    public static String routeUrl;
    public static String mapNaviUrl;
    public static String orderDriverRouteUrl;
    public static String dynamicEnlargePicUrl;
    public static String selfDrivingUrl;
    public static String enlargePicUrl;

    public static String crossMapUrl;

    /**
     * Final, so it is assigned exactly once, in the static initializer. Later host switches never
     * change it.
     */
    public static final String enlargePicMixUrl;
    public static String selfDrivingRouteViewUrl;
    public static String driverSelfDrivingUrl;
    public static String driverSelfDrivingRouteViewUrl;
    public static String driverTrafficUrl;
    public static String tileUrl;
    public static String trafficRenderApiHost = "https://traffic-render.example";

    /**
     * Returns a fixed address that does not depend on baseHost, so host switches leave it
     * unchanged.
     */
    public static String getEnlargePicUrl() {
        return "https://map-api.example/map/enlargepic";
    }

    public static String getEnlargePicMixUrl() {
        // When the test flag is set, the test address is used no matter what baseHost is.
        // Otherwise the path is appended to the current baseHost.
        if (ApolloHawaii.isUseTestUrlEnlargeV4()) {
            return "https://testapi.map.example/navi/v1/driver/enlargepicmix";
        } else {
            return baseHost + "/navi/v1/driver/enlargepicmix";
        }
    }

    /**
     * Rebuilds only the baseHost-derived fields listed here, without consulting the test override.
     * routeUrl, orderDriverRouteUrl and every dolphinHost-based URL keep their earlier values.
     */
    public static void resetUrls() {
        drawLineUrl = baseHost + "/navi/drawline/";
        orderRouteUrl = baseHost + "/navi/v1/driver/orderroute/";
        orderRouteConsistencyUrl = baseHost + "/navi/v1/driver/orderroute/consistency/";
        orderRouteConsistencyUrl = baseHost + "/navi/v1/driver/orderroute/consistency/";
        passengerOrderRouteUrl = baseHost + "/navi/v1/passenger/orderroute/";

        trafficUrl = baseHost + "/navi/v1/traffic/";

        driverRouteUrl = baseHost + "/navi/v1/driver/didiroute/";
        driverRouteUrl = baseHost + "/navi/v1/driver/didiroute/";
        mapNaviUrl = baseHost + "/map/navi/";
        dynamicEnlargePicUrl = baseHost + "/v1/DynamicEnLargePic";
        enlargePicUrl = getEnlargePicUrl();
        tileUrl = getTileUrl();
    }

    public static String dolphinHost = "https://dolphin-map.example";
    /**
     * Static initializers run in textual order, so this default is already set when the static
     * block below reads or overrides it.
     */
    public static String baseHost = "https://map-api.example";
    public static String orderRoutePath = "/navi/v1/driver/orderroute/";
    /**
     * Records which environment updateUrls or switchNavUrl last selected; only updateUrls(true)
     * sets it back to true.
     */
    public static boolean primaryEnvEnabled = true;

    public static void logNav(String msg) {
        AppLog.info("NavUrls", msg);
    }

    static {
        // Test configuration overrides the hosts
        if (ApolloHawaii.isUseTestUrl()) {
            // An empty test value selects the fixed test host for both hosts. Any other value
            // becomes both hosts, whether or not it begins with "https".
            String url = ApolloHawaii.getTestUrlIP();
            if (url.equals("")) {
                baseHost = "https://testapi.map.example";
                dolphinHost = "https://testapi.map.example";
            } else {
                if (url.startsWith("https")) {
                    baseHost = ApolloHawaii.getTestUrlIP();
                    dolphinHost = ApolloHawaii.getTestUrlIP();
                } else {
                    baseHost = ApolloHawaii.getTestUrlIP();
                    dolphinHost = ApolloHawaii.getTestUrlIP();
                }
            }
        }

        // Builds every URL field from the hosts chosen above, so this must run after the override.
        drawLineUrl = baseHost + "/navi/drawline/";
        orderRouteUrl = baseHost + orderRoutePath;
        orderRouteConsistencyUrl = baseHost + "/navi/v1/driver/orderroute/consistency/";
        passengerOrderRouteUrl = baseHost + "/navi/v1/passenger/orderroute/";
        trafficUrl = baseHost + "/navi/v1/traffic/";
        trafficV2Url = dolphinHost + "/navi/v2/traffic";

        driverRouteUrl = baseHost + "/navi/v1/driver/didiroute/";
        routeUrl = baseHost + "/navi/v1/route/";

        mapNaviUrl = baseHost + "/map/navi/";
        orderDriverRouteUrl = baseHost + "/navi/v1/driver/order/didiroute/";
        dynamicEnlargePicUrl = baseHost + "/v1/DynamicEnLargePic";
        selfDrivingUrl = dolphinHost + "/navi/v2/selfdriving";
        enlargePicUrl = getEnlargePicUrl();

        crossMapUrl = "https://map-api.example/map/crossmap";
        // Must come after baseHost is settled, because getEnlargePicMixUrl reads it.
        enlargePicMixUrl = getEnlargePicMixUrl();
        selfDrivingRouteViewUrl = dolphinHost + "/navi/v2/selfdriving/routeview";
        driverSelfDrivingUrl = dolphinHost + "/navi/v2/driver/selfdriving";
        driverSelfDrivingRouteViewUrl = dolphinHost + "/navi/v2/driver/selfdriving/routeview";
        driverTrafficUrl = dolphinHost + "/navi/v2/driver/traffic";
        tileUrl = getTileUrl();

    }

    public static String getTileUrl() {
        return "https://traffic-render.example/dynamic/tile2";
    }

    /**
     * Re-selects baseHost, and dolphinHost when in test mode, then rebuilds the same subset of
     * fields as resetUrls.
     */
    public static void updateUrls(boolean primaryEnv) {
        if (ApolloHawaii.isUseTestUrl()) {
            String url = ApolloHawaii.getTestUrlIP();
            if (url.equals("")) {
                baseHost = "https://testapi.map.example";
                dolphinHost = "https://testapi.map.example";
            } else {
                if (url.startsWith("https")) {
                    baseHost = ApolloHawaii.getTestUrlIP();
                    dolphinHost = ApolloHawaii.getTestUrlIP();
                } else {
                    baseHost = ApolloHawaii.getTestUrlIP();
                    dolphinHost = ApolloHawaii.getTestUrlIP();
                }
            }

        } else {
            // Outside test mode both branches assign the same host; the argument only decides the
            // value of primaryEnvEnabled.
            if (primaryEnv) {
                baseHost = "https://map-api.example";

                primaryEnvEnabled = true;
            } else {
                baseHost = "https://map-api.example";
                primaryEnvEnabled = false;
            }
        }

        // Only these baseHost-based fields are rebuilt. Fields derived from dolphinHost still hold
        // their class-load values even if dolphinHost was just reassigned.
        drawLineUrl = baseHost + "/navi/drawline/";
        orderRouteUrl = baseHost + "/navi/v1/driver/orderroute/";
        orderRouteConsistencyUrl = baseHost + "/navi/v1/driver/orderroute/consistency/";
        orderRouteConsistencyUrl = baseHost + "/navi/v1/driver/orderroute/consistency/";
        passengerOrderRouteUrl = baseHost + "/navi/v1/passenger/orderroute/";
        trafficUrl = baseHost + "/navi/v1/traffic/";

        driverRouteUrl = baseHost + "/navi/v1/driver/didiroute/";
        driverRouteUrl = baseHost + "/navi/v1/driver/didiroute/";
        mapNaviUrl = baseHost + "/map/navi/";
        dynamicEnlargePicUrl = baseHost + "/v1/DynamicEnLargePic";
        enlargePicUrl = getEnlargePicUrl();
        tileUrl = getTileUrl();
    }

    /**
     * Maps each environment to a host update. UrlEnv values other than the three handled here are
     * only logged and change nothing.
     */
    public static void switchNavUrl(UrlEnv envUrl) {
        logNav("switchNavUrl:" + envUrl);
        if (UrlEnv.HUA_XIAO_ZHU == envUrl) {
            updateUrls(true);
        } else if (UrlEnv.HONG_HU == envUrl) {
            updateUrls(false);
        } else if (UrlEnv.KE_QI == envUrl) {
            // KE_QI points baseHost at legacyApiHost and bypasses the test override, because it
            // calls resetUrls rather than updateUrls.
            baseHost = legacyApiHost;
            primaryEnvEnabled = false;
            resetUrls();
        }
    }


}
