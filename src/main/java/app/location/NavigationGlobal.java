/*
 * Holds process-wide navigation state in static fields and sends navigation analytics events
 * through Omega. Most setters write the new value to HWLog before storing it, and most getters
 * return the field as is, so every caller in the process shares one copy. The nested OmegaEvents
 * keeps the ids of the current navigation: a start call records them, and later route, exit and
 * success calls reuse them as event parameters next to a trace id. Session, trace and request ids
 * are built from device info, current time and a random number, and location fixes are collected
 * in gpsPointCache.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.outer.model.LatLng;
import com.didichuxing.omega.sdk.Omega;

import config.NavConfig;
import keep.KeepClass;
import keep.KeepField;
import keep.KeepMethod;
import keep.KeepMethods;
import logging.LogConfig;
import logging.NavigationLogger;
import report.ExceptionReporter;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

@KeepClass
@KeepMethods(methodModifiers = 1, methodReg = "set\\w*")
public class NavigationGlobal {

    public static boolean guideLineOpen = true;
    public static boolean dynamicRouteOpen = false;
    public static boolean showLaneHovGray = true;
    public static boolean gangAoTai = false;

    /**
     * Empty until generateTraceId succeeds. It is separate from OmegaEvents.traceId, which only
     * refreshTraceId sets.
     */
    public static String traceIdString = "";
    /**
     * Empty until generateSessionId succeeds; a failed hash leaves the previous value in place.
     */
    public static String sessionId = "";
    public static String lastSessionId = "";
    /**
     * getStartPoint returns this same LatLng instance, starting at (0, 0).
     */
    public static LatLng startPoint = new LatLng(0, 0);

    public static LatLng currentPoint = new LatLng(0, 0);

    public static String orderId = "";
    public static long lastRouteTime;
    public static long lastNavTime;
    public static long lastEventTime;
    /**
     * Built with the argument 20; addGpsPoint, getGpsPoints and clearGpsPoints all go through it,
     * and the log line in getGpsPoints names the same count.
     */
    public static final com.didi.hawaii.utils.ndeenihhtntueenrredeqxkcxq_2<LocationFix> gpsPointCache
            = new com.didi.hawaii.utils.ndeenihhtntueenrredeqxkcxq_2<>(20);

    /**
     * Default 0; set and read as a plain int, with no range check here.
     */
    public static int navigationStatus = 0;
    public static String driverTicket = "YOUR_DRIVER_TICKET";
    public static int routeCounter;
    public static long lastUpdateTime;
    public static String omegaKey;

    /**
     * setOmegaMap replaces this with the caller's map object itself, so changes made later through
     * that map show up here.
     */
    public static Map<String, Object> omegaMap = new HashMap<>();

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @KeepField
    public static final String NAV_SUCCESS_EVENT = "map_nav_success";
    @KeepField
    public static final String START_EVENT = "map_nav_start";
    @KeepField
    public static final String EXIT_EVENT = "map_nav_exit";

    /**
     * 算路相关事件
     */

    @KeepField
    public static final String ROUTE_SUCCESS_EVENT = "map_nav_route_success";
    @KeepField
    public static final String ROUTE_FAIL_EVENT = "map_nav_route_fail";
    @KeepField
    public static final String ROUTE_REQUEST_EVENT = "map_nav_route_request";

    public static String getPlaceholderId() {
        return "";
    }

    public static String getPlaceholderText() {
        return "";
    }

    /**
     * Static holder of the ids of the current navigation: the start methods write them, and the
     * route, exit and success methods read them. Inside this class orderId means
     * OmegaEvents.orderId, not the outer NavigationGlobal.orderId.
     */
    public static final class OmegaEvents {
        public static String driverId = "";
        public static String travelId = "";
        public static String orderId = "";
        public static String tripId = "";
        public static String scene = "";
        public static String traceId = "";

        /**
         * Hashes device info, current time and a random number with MD5 into 32 uppercase hex
         * characters, two per digest byte. Both start methods call it, so each navigation gets a
         * fresh trace id. If hashing throws, the exception is reported and traceId keeps its old
         * value.
         */
        public static void refreshTraceId() {
            String deviceInfo = MapUtil.getDDFP();
            String md5_temp = deviceInfo + String.valueOf(HWSystem.currentTime()) +
                    Math.abs(new Random().nextInt());
            try {
                MessageDigest digest=MessageDigest.getInstance("MD5");
                byte[] result = digest.digest(md5_temp.getBytes("UTF-8"));
                StringBuilder sb=new StringBuilder();
                for(int i=0; i<result.length; i++){
                    // Java bytes are signed, so adding 256 maps -1 to 255, which prints as ff; a
                    // byte of 5 gets the leading 0 and prints as 05, keeping two characters per
                    // byte.
                    int temp = result[i];
                    if(temp<0){
                        temp+=256;
                    }
                    if(temp<16){
                        sb.append("0");
                    }
                    sb.append(Integer.toHexString(temp));
                }
                // Assigned only after every byte is converted, so an exception part way never
                // leaves a partial id.
                traceId = sb.toString().toUpperCase();
            } catch (Exception e) {
                ExceptionReporter.report(e);
            }
        }

        public static void trackRaw(String eventId) {
            Omega.trackEvent(eventId);
        }

        /**
         * Stores the ids before refreshing the trace id so later events reuse them. tripId is not
         * touched, so a value set by an earlier trackNavStartWithTrip stays and goes out with exit
         * and success events.
         */
        public static void trackNavStart(final String driverId,
                                          final String firstTripId,
                                          final String firstOrderId,
                                          final String scene) {
            OmegaEvents.driverId = driverId;
            OmegaEvents.travelId = firstTripId;
            OmegaEvents.orderId = firstOrderId;
            OmegaEvents.scene = scene;
            refreshTraceId();
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", firstTripId);
            params.put("order_id", firstOrderId);
            params.put("scene", scene);
            params.put("traceid", traceId);

            trackEventWithParams(START_EVENT, params);
        }

        public static void trackNavStartSimple(final String driverId,
                                                final String firstTripId,
                                                final String firstOrderId) {
            // Passing null stores a null scene, so later events that pass no scene of their own
            // send null too.
            trackNavStart(driverId, firstTripId, firstOrderId, null);
        }

        /**
         * A null scene falls back to the one stored by the last start call. Every other parameter
         * comes from the stored fields, which stay empty strings until a start call sets them.
         */
        public static void trackNavExit(String scene) {
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("tripid", tripId);
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", OmegaEvents.scene);
            }
            params.put("traceid", traceId);

            trackEventWithParams(EXIT_EVENT, params);
        }

        public static void trackNavExitDefault() {
            trackNavExit(null);
        }

        /**
         * Works like trackNavStart but also stores tripId and sends it under the key tripid.
         */
        public static void trackNavStartWithTrip(final String driverId,
                                                  final String firstTripId,
                                                  final String firstOrderId,
                                                  final String scene,
                                                  final String tripId) {
            OmegaEvents.driverId = driverId;
            OmegaEvents.travelId = firstTripId;
            OmegaEvents.orderId = firstOrderId;
            OmegaEvents.tripId = tripId;
            OmegaEvents.scene = scene;
            refreshTraceId();

            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", firstTripId);
            params.put("order_id", firstOrderId);
            params.put("tripid", tripId);
            params.put("scene", scene);
            params.put("traceid", traceId);
            trackEventWithParams(START_EVENT, params);
        }

        public static void trackRouteSuccess(final String retCode,
                                              final String scene,
                                              final int eventType,
                                              final String session_seq) {
            // event type 20001 is not tracked
            if (20001 == eventType) return;

            // The event type is sent as its absolute value, so -3 goes out as "3", while the HWLog
            // line below keeps the raw -3.
            Map<String, Object> params = new HashMap<>();
            params.put("ret_code", retCode);
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("event_type", String.valueOf(Math.abs(eventType)));
            params.put("session_seq", session_seq);
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", OmegaEvents.scene);
            }
            params.put("traceid", traceId);
            trackEventWithParams(ROUTE_SUCCESS_EVENT, params);

            HWLog.ndeenihhtntueenrredeizfgcxi("hw", "trackFirstRouteRequest_Success:" + "event_type=" + eventType + ", session_seq=" + session_seq);
        }

        public static void trackRouteRequest(final String scene,
                                              final int eventType,
                                              final String session_seq) {
            // event type 20001 is not tracked
            if (20001 == eventType) return;

            // Carries the same parameters as the success event except ret_code.
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("event_type", String.valueOf(Math.abs(eventType)));
            params.put("session_seq", session_seq);
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", OmegaEvents.scene);
            }
            params.put("traceid", traceId);
            trackEventWithParams(ROUTE_REQUEST_EVENT, params);

            HWLog.ndeenihhtntueenrredeizfgcxi("hw", "trackFirstRouteRequest_Request:" + "event_type=" + eventType + ", session_seq=" + session_seq);
        }

        /**
         * All events with parameters in this class go through here; trackRaw calls Omega directly
         * without a map.
         */
        public static void trackEventWithParams(String eventId, Map<String, Object> val) {
            Omega.trackEvent(eventId, val);
        }

        public static void trackRouteFail(final String scene,
                                           final String errorCode,
                                           final int eventType,
                                           final String session_seq) {

            // event type 20001 is not tracked
            if (20001 == eventType) return;
            //drop 31005 Exception
            if (1 == eventType && errorCode.equals("31005")) return;

            // Carries error_code where the success event has ret_code; the other parameters and
            // the scene fallback match trackRouteRequest.
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("error_code", errorCode);
            params.put("event_type", String.valueOf(Math.abs(eventType)));
            params.put("session_seq", session_seq);
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", OmegaEvents.scene);
            }
            params.put("traceid", traceId);
            trackEventWithParams(ROUTE_FAIL_EVENT, params);

            HWLog.ndeenihhtntueenrredeizfgcxi("hw", "trackFirstRouteRequest_Failed:" + "event_type=" + eventType + ", error_code=" + errorCode + ", session_seq=" + session_seq);

        }

        /**
         * Uses the same parameter set as trackNavExit, including tripid and the fallback to the
         * stored scene.
         */
        public static void trackNavSuccess(String scene) {
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", driverId);
            params.put("travel_id", travelId);
            params.put("order_id", orderId);
            params.put("tripid", tripId);
            if (scene != null) {
                params.put("scene", scene);
            } else {
                params.put("scene", OmegaEvents.scene);
            }
            params.put("traceid", traceId);

            trackEventWithParams(NAV_SUCCESS_EVENT, params);


        }

        public static void trackNavSuccessDefault() {

            trackNavSuccess(null);
        }

    }

    /**
     * Logs the path and forwards it to LogConfig; nothing is stored in this class.
     */
    public static void setLogPath(String path) {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setLogPath (" + path + ")");
        LogConfig.setLogPath(path);
    }

    public static void setGangAoTai(boolean val) {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setGangAoTai (" + val + ")");
        gangAoTai = val;
    }

    public static boolean getGangAoTai() {
        return gangAoTai;
    }

    /**
     * When the utils check on url returns true, nothing is built and null comes back. Otherwise
     * three parameters are appended: a fixed caller id, a span id from one generateRequestId call,
     * and a log id joined from two more calls, so span_id and log_id never share a call. The log
     * id is also written to HWLog under the tag log_id.
     */
    public static String buildTrackingUrl (String url) {
        if (com.didi.hawaii.utils.ndeenihhtntueenrredekwgfg_2.ndeenihhtntueenrredekwgfg(url)) {
            return null;
        }

        Uri.Builder builder = Uri.parse(url).buildUpon();

        String ui_id = generateRequestId() + generateRequestId();
        builder.appendQueryParameter("caller_id", "android.sdk");
        builder.appendQueryParameter("span_id", generateRequestId());
        builder.appendQueryParameter("log_id", ui_id);

        Uri uri = builder.build();
        HWLog.ndeenihhtntueenrredeizfgcxi("log_id", ui_id);
        return uri.toString();
    }

    public static void addGpsPoint(LocationFix point) {
        gpsPointCache.ndeenihhtntueenrredegidrpdcg(point);
    }

    /**
     * Same MD5 and hex scheme as refreshTraceId, but the result goes to sessionId; lastSessionId
     * is not changed here.
     */
    public static void generateSessionId() {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setSessionId ()");
        String deviceInfo = MapUtil.getDDFP();
        String md5_temp = deviceInfo + String.valueOf(HWSystem.currentTime()) + Math.abs(new Random().nextInt());
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(md5_temp.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < result.length; i++) {
                int temp = result[i];
                if (temp < 0) {
                    temp += 256;
                }
                if (temp < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(temp));
            }
            sessionId = sb.toString().toUpperCase();
        } catch (Exception e) {
            ExceptionReporter.report(e);
        }
    }

    /**
     * Same scheme as generateSessionId, but writes traceIdString; on an exception traceIdString
     * keeps its prior value.
     */
    public static void generateTraceId() {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setTraceId ()");
        String deviceInfo = MapUtil.getDDFP();
        String timeStr = String.valueOf(HWSystem.currentTime());
        int randomAbs = Math.abs(new Random().nextInt());
        // Math.abs stays negative for Integer.MIN_VALUE
        String md5_temp = deviceInfo + timeStr + (randomAbs < 0 ? 1 : randomAbs);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(md5_temp.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < result.length; i++) {
                int temp = result[i];
                if (temp < 0) {
                    temp += 256;
                }
                if (temp < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(temp));
            }
            traceIdString = sb.toString().toUpperCase();
        } catch (Exception e) {
            ExceptionReporter.report(e);
        }
    }

    public static String getLastSessionId() {
        return lastSessionId;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getTraceIdString() {
        return traceIdString;
    }

    /**
     * Only logs the value; no field changes.
     */
    @Deprecated
    public static void setSctxFlag(boolean value) {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setIsSctx (" + value + ")");
    }

    /**
     * Reads NavConfig.legacyFlag; this class has no setter for it.
     */
    @Deprecated
    public static boolean isLegacyFlag() {
        return NavConfig.legacyFlag;
    }

    /**
     * Logs each point's toString joined with commas, with a trailing comma, then returns the same
     * list the cache gave back.
     */
    public static List<LocationFix> getGpsPoints() {
        List<LocationFix> points = gpsPointCache.ndeenihhtntueenrredeucddk();

        StringBuilder buffer = new StringBuilder();
        for (LocationFix point : points) {
            buffer.append(point.toString());
            buffer.append(",");
        }

        HWLog.ndeenihhtntueenrredeizfgcxi("navsdk", "20 gps points navsdk cache : " + buffer.toString());

        return points;
    }

    public static void clearGpsPoints() {
        gpsPointCache.ndeenihhtntueenrredebbguz();
    }

    public static LatLng getStartPoint() {
        return startPoint;
    }

    public static int getNavigationStatus() {
        return navigationStatus;
    }

    public static boolean getGuideLineOpen() {
        return guideLineOpen;
    }

    public static boolean isDynamicRouteOpen() {
        return dynamicRouteOpen;
    }

    public static boolean isShowLaneHovGray() {

        return showLaneHovGray;
    }

    /**
     * Sets only the outer orderId; OmegaEvents.orderId is set by the start methods.
     */
    public static void setOrderId(String orderIdArg) {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setOrderId (" + orderIdArg + ")");

        orderId = orderIdArg;
    }

    public static String getOrderId() {
        return orderId;
    }

    public static void setGuideLineOpen(boolean value) {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setGuideLineOpen (" + value + ")");
        guideLineOpen = value;
    }

    public static void setDynamicRouteOpen(boolean value) {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setDynamicRouteOpen (" + value + ")");
        dynamicRouteOpen = value;
    }

    public static void setShowLaneHovGray(boolean value) {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setShowLaneHovGray (" + value + ")");
        showLaneHovGray = value;
    }

    /**
     * Stores the version in NavConfig rather than here, and getNavVersion reads it back from
     * there.
     */
    public static void setNavVersion(int version) {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setNavVersion (" + version + ")");
        NavConfig.navVersion = version;
    }

    public static int getNavVersion() {
        return NavConfig.navVersion;
    }

    /**
     * Logs the logger's toString, then hands the logger to HWLog.
     */
    public static void setNavigationLogger(NavigationLogger logger) {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setNavigationLogger (" + logger + ")");
        HWLog.ndeenihhtntueenrredenbtkkxtj(logger);
    }

    public static void setNavigationStatus(int status) {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setNavigationStatus (" + status + ")");

        navigationStatus = status;
    }

    /**
     * Logs the whole map's contents before keeping it.
     */
    public static void setOmegaMap(Map<String, Object> omegaMap) {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setOmegaMap (" + omegaMap + ")");

        NavigationGlobal.omegaMap = omegaMap;
    }

    public static Map<String, Object> getOmegaMap() {
        return omegaMap;
    }

    /**
     * Joins device info, the last six digits of the current time and a six digit random number,
     * then passes the text to the utils helper. Example: time 987654321 gives 654321, and
     * Math.random 0.5 gives (0.5*9+1)*100000 = 550000; the random part always lies in
     * 100000..999999. The substring needs a time string of at least six digits.
     */
    public static String generateRequestId() {
        String deviceInfo = MapUtil.getDDFP();

        // The extra 12 in the capacity fits the six time digits and the six random digits.
        StringBuilder sb = new StringBuilder(deviceInfo.length() + 12);
        sb.append(deviceInfo);
        String tmpStr = Long.toString(HWSystem.currentTime());
        sb.append(tmpStr.substring(tmpStr.length() - 6));
        sb.append(((int) ((Math.random() * 9 + 1) * 100000)));

        return com.didi.hawaii.utils.ndeenihhtntueenrredexjmaf.norbelio(sb.toString());
    }

    public static int getRouteCounter() {
        return routeCounter;
    }

    /**
     * The log shows *** instead of the ticket and null for a null argument. Null is stored as an
     * empty string, so getDriverTicket does not return null after this call.
     */
    public static void setDriverTicket(String driverTicketArg) {
        HWLog.ndeenihhtntueenrredeizfgcxi("hw", "NavigationGlobal: setDriverTicket (" + (driverTicketArg == null ? null : "***") + ")");
        driverTicket = driverTicketArg == null ? "" : driverTicketArg;
    }

    public static String getDriverTicket() {
        return driverTicket;
    }

    /**
     * Keeps the key here and also pushes it to LogConfig, without the HWLog line the other setters
     * write.
     */
    @KeepMethod
    public static void setOmegaKey(String key) {
        NavigationGlobal.omegaKey = key;
        LogConfig.setOmegaKey(key);
    }

    public static String getSdkVersion() {
        return "0.1.8";
    }
}
