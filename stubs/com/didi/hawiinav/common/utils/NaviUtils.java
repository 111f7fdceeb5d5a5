package com.didi.hawiinav.common.utils;

/**
 * Stand-in for the navigation SDK's switches and texts: routes release their native loader when
 * collected unless disableRouteRelease is set; weakSignalTip is the weak-GNSS hint (none here).
 */
public class NaviUtils {
    public static boolean disableRouteRelease = false;
    public static String weakSignalTip = "";
}
