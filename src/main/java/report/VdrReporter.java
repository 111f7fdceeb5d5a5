package report;

import android.content.Context;
import android.util.Log;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

import vdr.GlobalSwitch;

/**
 * The v2 VDR's reports: how its start ended (0 for success, else the failure's code), how loading
 * its TCN model failed, and the locations its engine filtered. Each is logged, and sent as an Omega
 * event while the location engines' statistics are on ({@link GlobalSwitch#isEnabled()}).
 */
public final class VdrReporter {
    public static final String EVENT_INIT = "vdr_v2p_init";
    public static final String EVENT_TCN_LOAD = "vdr_v2p_tcn_load";
    public static final String EVENT_LOCATION_FILTER = "vdr_v2p_loc_filter";
    private static final String TAG = "VdrReporter";

    private VdrReporter() {
    }

    public static void reportInit(Context context, int code, String message, Throwable error) {
        Log.i(TAG, "init " + code + " " + message);
        Map<String, Object> data = new HashMap<>();
        data.put("code", code);
        data.put("msg", message);
        if (error != null) {
            data.put("error", String.valueOf(error));
        }
        track(EVENT_INIT, data);
    }

    public static void reportTcnLoad(Map<String, Integer> data) {
        Log.i(TAG, "tcn load " + data);
        track(EVENT_TCN_LOAD, data);
    }

    public static void reportLocationFilter(Map<String, String> data) {
        Log.i(TAG, "location filter " + data);
        track(EVENT_LOCATION_FILTER, data);
    }

    private static void track(String event, Map<String, ?> data) {
        if (GlobalSwitch.isEnabled()) {
            Omega.trackEvent(event, data);
        }
    }
}
