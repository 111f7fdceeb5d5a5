/*
 * Stores a long value and a string marker in one private preferences file through a lazily created
 * shared instance. Every static accessor goes through getInstance, so the first context passed
 * decides the preferences object that all later calls use.
 */
package app.keyreport.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper of the key-report module, keeping the first camera-permission
 * request time and the config "last modify" marker.
 */
public class ReportPrefs {

    public static final String PREFS_NAME = "key_report";
    public static final String KEY_FIRST_REQUEST_CAM_PER = "first_time_request_cam_per";
    public static final String KEY_CONFIG_LAST_MODIFY = "fetch_config_last_modify";

    public static ReportPrefs instance;
    public final SharedPreferences prefs;

    public ReportPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance on the first call only; later calls ignore their context and return the
     * existing object.
     */
    public static synchronized ReportPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportPrefs.class) {
                if (instance == null) {
                    instance = new ReportPrefs(context);
                }
            }
        }
        return instance;
    }

    public static long getFirstRequestCamPer(Context context) {
        // Returns 0 when nothing has been stored yet.
        return getInstance(context).prefs.getLong(KEY_FIRST_REQUEST_CAM_PER, 0L);
    }

    public static void setFirstRequestCamPer(Context context, long mills) {
        // apply updates the in-memory value at once and writes to disk in the background, without
        // reporting failure.
        getInstance(context).prefs.edit().putLong(KEY_FIRST_REQUEST_CAM_PER, mills).apply();
    }

    public static String getConfigLastModify(Context context) {
        return getInstance(context).prefs.getString(KEY_CONFIG_LAST_MODIFY, "");
    }

    public static void setConfigLastModify(Context context, String value) {
        getInstance(context).prefs.edit().putString(KEY_CONFIG_LAST_MODIFY, value).apply();
    }
}
