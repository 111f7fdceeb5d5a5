package com.didi.map.setting.sdk.business.data;

/**
 * The driver's map settings as saved; the app reads none of its fields yet.
 */
public class MapSettingData {
}
