package safetysdk;

import android.content.Context;
import android.util.Log;

import safetyapi.LocationInfo;
import safetyapi.SafetyCallback;

/**
 * Stand-in for the safety guard SDK, whose checks run with the camera and its server, neither of
 * which is here: it keeps what the app starts it with (position source, server url, style,
 * callback, camera permission tip) so that it can be read back.
 */
public final class SafetyGodSdk {

    private static Context context;
    private static LocationInfo locationInfo;
    private static String url;
    private static int style;
    private static SafetyCallback callback;
    private static String cameraPermissionTips;

    private SafetyGodSdk() {
    }

    public static synchronized void init(Context ctx, LocationInfo location, String serverUrl, int value) {
        context = ctx.getApplicationContext();
        locationInfo = location;
        url = serverUrl;
        style = value;
        Log.i("SafetyGodSdk", "safety guard started, style " + value);
    }

    public static synchronized void setCallback(SafetyCallback value) {
        callback = value;
    }

    public static synchronized void setCameraPermissionTips(String tips) {
        cameraPermissionTips = tips;
    }

    public static synchronized boolean isInitialized() {
        return context != null;
    }

    public static synchronized LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public static synchronized int getStyle() {
        return style;
    }

    public static synchronized SafetyCallback getCallback() {
        return callback;
    }

    public static synchronized String getCameraPermissionTips() {
        return cameraPermissionTips;
    }
}
