/*
 * Contract for clearing, loading and saving map settings for a host and its parameters; loading
 * reports results through a callback rather than returning them.
 */
package app.mapsettings;

import com.didi.map.setting.sdk.MapSettingHost;
import com.didi.map.setting.sdk.business.data.MapSettingData;

public interface MapSettingsCallback {
    void clearSettings(MapSettingHost host, q6.SettingParams params);

    void loadSettings(MapSettingHost host, q6.SettingParams params, MapSettingsLoader.Callback callback);

    void saveSettings(MapSettingHost host, q6.SettingParams params, MapSettingData mapSettingData);
}
