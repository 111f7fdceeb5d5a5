package com.didi.map.setting.sdk;

/**
 * Stand-in for the map-settings SDK's helper. There is no map settings page here, so the driver never
 * turns the voice assistant off: it is never disabled.
 */
public final class MapSettingHelper {
    private MapSettingHelper() {
    }

    public static boolean isDisabled() {
        return false;
    }
}
