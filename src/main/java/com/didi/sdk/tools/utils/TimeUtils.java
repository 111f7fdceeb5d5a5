package com.didi.sdk.tools.utils;

import java.util.TimeZone;

/**
 * Time helpers.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The device time zone's offset from UTC now, in minutes, e.g. "480" for UTC+8.
     */
    public static String getTimezoneOffsetString() {
        return String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
    }
}
