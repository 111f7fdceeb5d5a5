package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.cache.BoundedSizeMapCache;

/**
 * The location SDK's GPS side: while updates run it follows Android's GNSS status (satellites in
 * view and used in the fix, their mean signal in dB-Hz), records each status for the GPS
 * statistics, checks each GPS fix for an interruption and reports the GPS provider's switching.
 */
public final class GpsManager extends GnssStatus.Callback {
    private static final GpsManager INSTANCE = new GpsManager();
    private static final int HISTORY_SIZE = 20;

    private volatile long intervalModeValue;
    private volatile int totalSatelliteNum = -1;
    private volatile int fixLocSatelliteNum = -1;
    private volatile float gpsSignalLevel = -1f;
    private volatile float fixLocGpsSignalLevel = -1f;
    private LocationManager manager;

    public static GpsManager getInstance() {
        return INSTANCE;
    }

    /** Starts (or, with another interval, keeps) following the GPS for updates every intervalMs. */
    @SuppressLint("MissingPermission")
    public synchronized void start(Context context, long intervalMs) {
        intervalModeValue = intervalMs;
        LocationManager running = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (running == manager) return;
        if (manager != null) manager.unregisterGnssStatusCallback(this);
        GpsInterruptionOmegaUtils.setAppContext(context);
        GpsInterruptionOmegaUtils.lastGpsTime = 0;
        if (GpsInterruptionOmegaUtils.interruptionHistory == null) {
            GpsInterruptionOmegaUtils.interruptionHistory = new BoundedSizeMapCache<>(HISTORY_SIZE);
        }
        GpsInterruptionOmegaUtils.interruptionThresholdSec = ApolloProxy.getGpsInterruptionThresholdSec();
        manager = running;
        if (manager != null) manager.registerGnssStatusCallback(this, new Handler(Looper.getMainLooper()));
    }

    public synchronized void stop() {
        if (manager != null) manager.unregisterGnssStatusCallback(this);
        manager = null;
        intervalModeValue = 0;
        GpsInterruptionOmegaUtils.lastGpsTime = 0;
    }

    /** A fix of the GPS provider. */
    public void onGpsLocation(Location location) {
        GpsInterruptionOmegaUtils.checkInterruption(location);
    }

    /** The GPS provider was switched on or off. */
    public void onGpsProviderChanged(boolean enabled) {
        GpsInterruptionOmegaUtils.gpsProviderString = LocationManager.GPS_PROVIDER;
        GpsInterruptionOmegaUtils.gpsProviderStatus = String.valueOf(enabled
                ? GpsInterruptionOmegaUtils.PROVIDER_ENABLED : GpsInterruptionOmegaUtils.ZERO_VALUE);
        GpsInterruptionOmegaUtils.reportGpsProviderStatus(GpsInterruptionOmegaUtils.gpsProviderString,
                GpsInterruptionOmegaUtils.gpsProviderStatus);
    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        int used = 0;
        float all = 0f;
        float inFix = 0f;
        int count = status.getSatelliteCount();
        for (int i = 0; i < count; i++) {
            all += status.getCn0DbHz(i);
            if (status.usedInFix(i)) {
                used++;
                inFix += status.getCn0DbHz(i);
            }
        }
        totalSatelliteNum = count;
        fixLocSatelliteNum = used;
        gpsSignalLevel = count == 0 ? 0f : all / count;
        fixLocGpsSignalLevel = used == 0 ? 0f : inFix / used;
        GpsInterruptionOmegaUtils.recordGpsStatus();
    }

    public long getIntervalModeValue() {
        return intervalModeValue;
    }

    public int getTotalSatelliteNum() {
        return totalSatelliteNum;
    }

    public int getFixLocSatelliteNum() {
        return fixLocSatelliteNum;
    }

    public float getGpsSignalLevel() {
        return gpsSignalLevel;
    }

    public float getFixLocGpsSignalLevel() {
        return fixLocGpsSignalLevel;
    }
}
