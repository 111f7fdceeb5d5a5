package com.didi.map.setting.sdk;

/**
 * The app that hosts the map settings page (the map settings SDK's host side).
 */
public interface MapSettingHost {
}
