package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.provider.Settings;

/** The location SDK's helpers. */
public final class Utils {
    private Utils() {
    }

    /**
     * The system's location mode: 0 off, 1 device (GPS) only, 2 battery saving, 3 high accuracy;
     * -1 where it can't be read.
     */
    public static int getLocationSwitchLevel(Context context) {
        if (context == null) return -1;
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, -1);
    }
}
