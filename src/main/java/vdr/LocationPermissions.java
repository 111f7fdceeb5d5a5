/*
 * Answers location questions for a Context by combining the secure location_mode setting with
 * runtime permission checks. isLocationUnavailable joins the permission and mode checks, and
 * needsBackgroundLocation builds on it with platform version, background permission and target SDK
 * tests.
 */
package vdr;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import device.DeviceInfo;

public class LocationPermissions {
    public static final int MODE_OFF = 0;
    public static final int MODE_SENSORS_ONLY = 1;
    public static final int MODE_BATTERY_SAVING = 2;
    public static final int MODE_HIGH_ACCURACY = 3;

    public static int getLocationMode(Context context) {
        try {
            // Settings.Secure.getInt throws when the setting is missing; that and any other
            // failure yield -1, which isLocationOff does not count as off.
            int mode = Settings.Secure.getInt(context.getContentResolver(), "location_mode");
            // Every case returns its input, so the raw mode, including values outside 0 to 3,
            // passes through unchanged.
            switch (mode) {
                case 0:
                    return 0;
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                default:
                    return mode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static int checkPermission(Context context, String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission);
        } catch (Exception e) {
            // Failures map to -1, the same value checkSelfPermission returns for a denied
            // permission.
            return -1;
        }
    }

    public static boolean isLocationOff(Context context) {
        return getLocationMode(context) == 0;
    }

    public static boolean hasLocationPermission(Context context) {
        return checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                || checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    public static boolean needsBackgroundLocation(Context context) {
        if (context == null) {
            return false;
        } else if (isLocationUnavailable(context)) {
            return false;
        } else {
            // Since && binds before ||, this is true on API 28 or lower unless the codename is Q,
            // or when the background permission is granted, or when DeviceInfo.isTargetSdkAtLeastQ
            // returns false.
            return Build.VERSION.SDK_INT <= 28 && !"Q".equals(Build.VERSION.CODENAME)
                    || checkPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") != -1
                    || !DeviceInfo.isTargetSdkAtLeastQ(context);
        }
    }

    public static boolean isLocationUnavailable(Context context) {
        return !hasLocationPermission(context) || isLocationOff(context);
    }
}
