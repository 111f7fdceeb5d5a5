package com.peltelin.driver.util;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

import device.DeviceInfo;

/**
 * Device facts for the app's user agent.
 */
public class DeviceUtil {

    /**
     * The part after the user agent prefix: app version, OS version and model, e.g.
     * "/1.0 (Android 14; Pixel 8)".
     */
    public static String getUserAgentInfo(Context context) {
        return "/" + SystemUtil.getVersionName(context) + " (Android " + DeviceInfo.getOsVersion() + "; " + DeviceInfo.getDeviceModel() + ")";
    }
}
