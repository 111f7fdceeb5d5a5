package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Facts about the installed app and the device. The forms without a Context use the one given to
 * init and answer "" (or 0) before init.
 */
public final class SystemUtil {
    private static Context appContext;

    private SystemUtil() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static String getVersionName() {
        return getVersionName(appContext);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getVersionCode() {
        return getVersionCode(appContext);
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /**
     * The store that installed the app (its installer package), "" when installed by hand or
     * before init.
     */
    public static String getChannelId() {
        if (appContext == null) {
            return "";
        }
        try {
            String installer = appContext.getPackageManager()
                    .getInstallSourceInfo(appContext.getPackageName()).getInstallingPackageName();
            return installer == null ? "" : installer;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getIMEI() {
        return getIMEI(appContext);
    }

    /**
     * The IMEI where the app may read it; since Android 10 only system apps may, and then the
     * Android ID stands for the device instead.
     */
    public static String getIMEI(Context context) {
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony == null ? null : telephony.getImei();
            if (imei != null && !imei.isEmpty()) {
                return imei;
            }
        } catch (SecurityException | UnsupportedOperationException e) {
            // not allowed to read it: fall through to the Android ID
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    public static int getScreenHeight() {
        return appContext == null ? 0 : appContext.getResources().getDisplayMetrics().heightPixels;
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
