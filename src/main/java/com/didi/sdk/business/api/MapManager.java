package com.didi.sdk.business.api;

import android.util.Log;

import com.didi.common.map.MapVendor;
import com.didi.map.sug.business.data.SugDriverInfo;

import map.config2.MapVendorConfig;

/**
 * The app's one map manager: started once with a MapConfig, it picks the map vendor for this
 * process (MapVendorConfig) and hands the map side the driver's info on demand.
 */
public final class MapManager {
    private static final String TAG = "MapManager";
    private static final MapManager INSTANCE = new MapManager();

    private MapConfig config;
    private MapVendor mapVendor;

    private MapManager() {
    }

    public static MapManager getInstance() {
        return INSTANCE;
    }

    public void init(MapConfig config) {
        this.config = config;
        mapVendor = MapVendorConfig.selectMapVendor(MapVendor.DIDI, config.context);
        Log.i(TAG, "map started: vendor " + mapVendor + ", source " + config.sourceType);
    }

    public MapConfig getConfig() {
        return config;
    }

    public MapVendor getMapVendor() {
        return mapVendor;
    }

    /** The driver's info as it is now, or null before init. */
    public SugDriverInfo getDriverInfo() {
        return config == null || config.driverInfoProvider == null ? null : config.driverInfoProvider.get();
    }
}
