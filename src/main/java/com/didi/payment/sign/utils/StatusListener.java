package com.didi.payment.sign.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks on the apps that pay channels sign through.
 */
public final class StatusListener {

    private StatusListener() {
    }

    /** Whether the app of that package is installed on this device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
