/*
 * Builds analytics events for message arrival and reminder checks, sends them through
 * Omega.trackEvent and logs each one. Callers fill a TrackInfo, optionally with a RemindContext
 * parsed from a payload, and pass it to a track method, which names the event and goes through
 * trackEvent to report. report assembles the argument map and falls back to a business id read
 * from the payload when the given one is zero.
 */
package app.message2;

import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RemindTrackUtil {
    public static final String KEY_REQ_ID = "req_id";
    public static final String KEY_MSG_ID = "msg_id";
    public static final String KEY_WORKFLOW_ID = "workflow_id";
    public static final String KEY_BUSINESS_ID = "business_id";
    public static final String KEY_SCENE_ID = "scene_id";
    public static final String KEY_REMIND_CK = "msg_remind_ck";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_REMIND_SW = "msg_remind_sw";
    public static final String KEY_APP_TYPE = "app_type";
    public static final String KEY_TYPE = "type";
    public static final String EVENT_PUSH_ARRIVE = "msg_push_arrive";
    public static final String EVENT_PULL_SUCCESS = "msg_pull_success";

    /**
     * Carries the fields one event reports; remindType starts at TYPE_UNSET and is sent under the
     * "type" key.
     */
    public static class TrackInfo {
        public static final int TYPE_UNSET = -1;
        public static final int TYPE_PRESENT=1;
        public static final int TYPE_ABSENT=0;
        public RemindContext context;
        public String msgId;
        public int remindType=-1;
        public String payload;
        public String source;
        public int businessId;
        public String appType;
    }
    /**
     * Request identifiers read from a payload; report sends reqId, workflowId and sceneId but not
     * pId.
     */
    public static class RemindContext {
        public String pId;
        public String reqId;
        public String workflowId;
        public String sceneId;
    }

    //把josn转换成HashMap的函数
    public static HashMap<String, Object> toMap(JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }

        Iterator<String> keysItr = jsonObject.keys();

        HashMap<String, Object> map = new HashMap<String, Object>();
        try {

            if (keysItr != null) {
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    // Values are copied raw, so nested objects and arrays stay as JSON types
                    // rather than being converted.
                    Object value = jsonObject.get(key);
                    map.put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A failing read discards the partial map and returns null, as a null input does.
            return null;
        }

        return map;
    }
    public static int parseBusinessId(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return 0;
        }
        try {
            final JSONObject payloadJson = new JSONObject(payload);
            // Reads "businessid" first and falls back to "business_id" only when that is missing
            // or zero; for example a payload holding only "business_id": 7 returns 7, and an empty
            // or unparseable payload gives 0.
            final int businessId = payloadJson.optInt("businessid", 0);
            if (businessId == 0) {
                return payloadJson.optInt("business_id", 0);
            }
            return businessId;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void trackRemindSwitch(TrackInfo info) {
        // The event name here is the key constant itself.
        trackEvent(KEY_REMIND_SW, info);
    }

    public static void trackRemindCheck(TrackInfo info) {
        trackEvent(KEY_REMIND_CK, info);
    }

    public static void report(String event,  final String msgId, int businessId, final String payload, final String source, String appType, int type , final RemindContext context) {
        final HashMap<String, Object> eventArguments = new HashMap<>();
        eventArguments.put(KEY_BUSINESS_ID, businessId);
        eventArguments.put(KEY_MSG_ID, msgId);
        eventArguments.put(KEY_TYPE, type);
        // The first business id put is replaced just below, so the event carries the
        // payload-derived id whenever the passed id is zero.
        if(businessId ==  0) {
            businessId = parseBusinessId(payload);
        }
        eventArguments.put(KEY_BUSINESS_ID, businessId);
        eventArguments.put(KEY_SOURCE, source);
        eventArguments.put(KEY_APP_TYPE, appType);
        // Without a context the request, workflow and scene keys are left out of the event
        // entirely.
        if (context != null) {
            eventArguments.put(KEY_REQ_ID, context.reqId);
            eventArguments.put(KEY_WORKFLOW_ID, context.workflowId);
            eventArguments.put(KEY_SCENE_ID, context.sceneId);
        }
        Omega.trackEvent(event, "", eventArguments);
        // Each reported event is also logged at error level, showing the final business id.
        MessageLog.error("TrackUtil#track event=" + event + ", msgId=" + msgId + ", businessId=" + businessId + ", source=" + source + ", appType=" + appType + ", remindType=" + type);
    }


    public static RemindContext parseRemindContext(String payload) {
        // Always returns a context; if the payload fails to parse the fields stay null, whereas
        // keys missing from valid JSON become empty strings.
        RemindContext remindContext = new RemindContext();
        try {
            JSONObject json = new JSONObject(payload);
            remindContext.pId = json.optString("p_id", "");
            remindContext.reqId = json.optString("req_id", "");
            remindContext.workflowId = json.optString("workflow_id", "");
            remindContext.sceneId = json.optString("scene_id", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return remindContext;
    }
    public static void trackEvent(String event, TrackInfo info) {
        // info must not be null, since each field is read directly.
        report(event, info.msgId, info.businessId, info.payload, info.source, info.appType, info.remindType, info.context);
    }

    public static String parsePId(final String extra) {
        try {
            final JSONObject extraJson = new JSONObject(extra);
            // An empty string comes back both when p_id is absent and when extra is not valid
            // JSON.
            return extraJson.optString("p_id", "");
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void trackPushArrive(TrackInfo info) {
        trackEvent(EVENT_PUSH_ARRIVE, info);
    }

    public static void trackPullSuccess(TrackInfo info) {
        trackEvent(EVENT_PULL_SUCCESS, info);
    }
}
