package com.didi.flp.v3;

import android.content.Context;
import android.location.Location;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcherKt;

import app.flp.OrangeViewDelegate;

/**
 * The fused-location presenter of the v3 engine, chosen when the v3 switch is on. While started,
 * Android's sensors feed the engine ({@link LocationDataCenter}), each device fix goes to it, and
 * the fused fixes of the VDR plugin come back, on the main thread, to the location listener.
 */
public class V3Presenter extends OrangeViewDelegate {
    private volatile boolean running;

    private final DLocationListener fused = new DLocationListener() {
        @Override
        public void onLocationChanged(DLocation location) {
            Location fix = new Location(location.getProvider());
            fix.setLatitude(location.getLatitude());
            fix.setLongitude(location.getLongitude());
            fix.setAccuracy(location.getAccuracy());
            fix.setSpeed(location.getSpeed());
            fix.setBearing(location.getBearing());
            fix.setTime(location.getTime());
            IThreadDispatcherKt.getMainThread().post(() -> {
                if (listener != null) listener.onLocationChanged(fix);
            });
        }
    };

    public V3Presenter(Context context) {
    }

    private static DLocationPlugin plugin() {
        return DLocationPlugin.Companion.getPluginByAlias(DLocationPlugin.ALIAS_DIDI_VDR);
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        plugin().setLocationListener(fused);
        LocationDataCenter.INSTANCE.registerVdrSensorListener();
        LocationDataCenter.INSTANCE.registerVdrSensorListenerV3();
    }

    @Override
    public void stop() {
        if (!running) return;
        running = false;
        LocationDataCenter.INSTANCE.unregisterVdrSensorListener();
        LocationDataCenter.INSTANCE.unregisterVdrSensorListenerV3();
        plugin().removeLocationListener(fused);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** A device fix goes to the engine (in a copy, which the engine turns into GCJ-02). */
    @Override
    public void dispatchLocation(Location location) {
        LocationDataCenter.INSTANCE.updateLocation(new Location(location));
    }

    @Override
    public void onWifiLocation(DidiWifiLocation location) {
        LocationDataCenter.INSTANCE.updateWifiLocation(location);
    }
}
