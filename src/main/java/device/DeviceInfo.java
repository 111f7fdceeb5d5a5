package device;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

/**
 * Facts about the device and the running app, read from the Android API. The calls without a Context
 * answer about the app given to start (null before it).
 */
public class DeviceInfo {
    private static volatile Context appContext;

    public static void start(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemInfo() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + "), " + Build.BRAND + " " + Build.MODEL;
    }

    public static String getPackageName() {
        Context context = appContext;
        return context != null ? context.getPackageName() : null;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion() {
        Context context = appContext;
        return context != null ? getAppVersion(context) : null;
    }

    /**
     * The app's version name, or null when the package manager does not know the app.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isTargetSdkAtLeastQ(Context context) {
        return context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q;
    }

    /**
     * Settings.Secure.ANDROID_ID: one value per device, user and app signing key (Android 8 and later).
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True unless this process is the one the user is looking at.
     */
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * The name of this process, or null when the system does not list it.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** The device that a runtime failure report names: its model. */
    public static String tag() {
        return Build.MODEL;
    }

    /** The failure report's code: the API level. */
    public static int code() {
        return Build.VERSION.SDK_INT;
    }

    /** The failure report's message. */
    public static String message() {
        return "runtime refused debug settings on " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The failure report's detail: the build fingerprint. */
    public static String detail() {
        return Build.FINGERPRINT;
    }
}
