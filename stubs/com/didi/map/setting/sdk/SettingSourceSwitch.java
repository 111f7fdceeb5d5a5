package com.didi.map.setting.sdk;

/**
 * Stand-in for the map-settings SDK's source switch: which business source (Honghu or Hxz) the
 * settings are read and saved for.
 */
public final class SettingSourceSwitch {

    private static volatile boolean honghu = true;

    private SettingSourceSwitch() {
    }

    public static void switchToHonghu() {
        honghu = true;
    }

    public static void switchToHxz() {
        honghu = false;
    }

    public static boolean isHonghu() {
        return honghu;
    }
}
