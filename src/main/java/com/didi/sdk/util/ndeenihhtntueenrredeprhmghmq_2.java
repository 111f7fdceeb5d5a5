package com.didi.sdk.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's current speed, under the name that its callers use: ndeenihhtntueenrredeqrwwmcswa
 * gives the speed of the last GPS fix in km/h, 0 when there is none.
 */
public final class ndeenihhtntueenrredeprhmghmq_2 {
    private ndeenihhtntueenrredeprhmghmq_2() {
    }

    public static double ndeenihhtntueenrredeqrwwmcswa(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            location = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException ignored) {
            // no location permission: no speed
        }
        return location == null || !location.hasSpeed() ? 0.0d : location.getSpeed() * 3.6d;
    }
}
