/*
 * Holds process-wide settings as mutable static fields shared by every caller, along with helpers
 * that read them. The device id is loaded lazily from DeviceInfo once appContext is set, then
 * cached in deviceId. getDeviceIdMd5 turns that id into an uppercase hex digest, or a fixed
 * fallback.
 */
package app.device2;

import android.content.Context;
import android.text.TextUtils;
import client.ClientSettings;
import device.DeviceInfo;

public class SdkConfig {
    public static String sessionId = "";
    public static String token;
    public static int mode;
    public static boolean registered;
    public static long startTime;
    public static long lastUpdateTime;
    public static int resultCode;
    public static String serverUrl;
    public static int networkType = -1;
    public static int maxConnections;
    public static int port = 48810;
    public static int screenWidth;
    public static int screenHeight;
    public static boolean verbose = true;
    public static boolean initialized;
    public static int lastErrorCode;
    public static int state;
    public static boolean connected;
    public static String countryCode;
    public static boolean logEnabled = true;
    public static String referrer = "";
    public static int retryCount = 3;
    public static boolean sendEnabled = true;
    public static boolean deviceIdLoaded;
    public static String deviceId;
    public static int keySize = 128;
    public static boolean loggedIn;
    public static String channel;
    public static boolean autoReport = true;
    public static String deviceModel;
    public static String userId = "";
    public static boolean trackingEnabled;
    /**
     * Must be set before getDeviceId can load an id; until then it returns whatever deviceId
     * holds, which may be null.
     */
    public static Context appContext;
    public static String appKey;
    public static String timeout = "100000";
    public static String language;
    public static String sdkVersion;
    public static boolean fastMode;
    public static int pendingCount;
    public static ClientSettings settings;

    public static boolean isResultOk() {
        // Any non-negative code counts as success, and -13010 is the only negative code also
        // accepted; for example, -1 gives false.
        return resultCode >= 0 || resultCode == -13010;
    }

    // Falls back to an all-F placeholder when no device id or digest is available.
    public static String getDeviceIdMd5() {
        String id = getDeviceId();
        if (TextUtils.isEmpty(id)) {
            return "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        }
        String digest = HexUtils.md5Hex(id);
        DebugLog.log("md5" + digest, DebugLog.verbose);
        if (TextUtils.isEmpty(digest)) {
            return "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
        }
        // Uppercased so that results share the letter case of the fallback string.
        return digest.toUpperCase();
    }

    public static String getDeviceId() {
        // An empty or null id is retried on every call while a context exists; a non-empty id is
        // kept and never reloaded.
        if (TextUtils.isEmpty(deviceId) && appContext != null) {
            deviceId = DeviceInfo.getDeviceId(appContext);
        }
        return deviceId;
    }

    public static int getBlockSize() {
        // fastMode forces 8, and a maxConnections of zero also falls back to 8; any other value,
        // negative included, is returned unchanged.
        if (fastMode) return 8;
        if (maxConnections == 0) return 8;
        return maxConnections;
    }
}
