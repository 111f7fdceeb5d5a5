package com.didichuxing.bigdata.dp.locsdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.GpsManager;

import app.flp.OrangePresenter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The location SDK's manager over Android's LocationManager: the first listener starts updates on
 * the enabled providers (at the shortest interval that the listeners ask for), the fused-location
 * plugin and a network check; each fix goes through the fused-location presenter to every listener
 * as a {@link DIDILocation}, and the last listener removed stops them. The GPS side
 * ({@link GpsManager}) follows satellites, GPS interruptions and the GPS provider's switching. Without the location
 * permission a listener is told {@link ErrInfo#ERR_CODE_201}. There is one manager per application.
 */
public class DIDILocationManager implements LocationListener {
    private static volatile DIDILocationManager instance;

    private final Context context;
    private final Map<DIDILocationListener, DIDILocationUpdateOption> listeners = new LinkedHashMap<>();
    private volatile DIDILocation last;
    private long runningInterval;
    private final OrangePresenter presenter;
    /** The fused-location plugin that runs while updates run: the VDR one, or the default where none is registered. */
    private final DLocationPlugin plugin = DLocationPlugin.Companion.getPluginByAlias(DLocationPlugin.ALIAS_DIDI_VDR);

    private DIDILocationManager(Context context) {
        this.context = context;
        DAppContextCache.Companion.setAppContext(context);
        presenter = OrangePresenter.getInstance(context);
        presenter.setLocationListener(new app.flp.LocationListener() {
            @Override
            public void onFlpLocation(FLPLocation location) {
            }

            @Override
            public void onStatusChanged(int status) {
            }

            @Override
            public void onLocationChanged(Location location) {
                deliver(location);
            }
        });
    }

    public static DIDILocationManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            synchronized (DIDILocationManager.class) {
                if (instance == null || instance.context != app) instance = new DIDILocationManager(app);
            }
        }
        return instance;
    }

    public static DIDILocationManager ndeenihhtntueenrredervhqhb(Context context) {
        return getInstance(context);
    }

    /** Smart location is on when a fused-location plugin (the VDR one) runs in place of the default. */
    public boolean isSmartLocationEnabled() {
        return runningInterval != 0 && !(plugin instanceof com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin);
    }

    public DIDILocationUpdateOption getDefaultLocationUpdateOption() {
        return new DIDILocationUpdateOption();
    }

    /** Returns 0 when the listener is registered, else the error code it was told. */
    public synchronized int requestLocationUpdates(DIDILocationListener listener, DIDILocationUpdateOption option) {
        if (listener == null) return ErrInfo.ERR_CODE_1000;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ErrInfo err = new ErrInfo(ErrInfo.ERR_CODE_201);
            err.setErrMsg(ErrInfo.MSG_NO_PERMISSION);
            listener.onLocationError(ErrInfo.ERR_CODE_201, err);
            return ErrInfo.ERR_CODE_201;
        }
        listeners.put(listener, option == null ? getDefaultLocationUpdateOption() : option);
        LogHelper.log("requestLocationUpdates " + listeners.get(listener).getModuleKey());
        restart();
        DIDILocation known = last;
        if (known != null) listener.onLocationChanged(known);
        return 0;
    }

    public synchronized void removeLocationUpdateListener(DIDILocationListener listener) {
        if (listeners.remove(listener) == null) return;
        restart();
    }

    /** The last fix of the running updates, else the newest that Android's providers kept (null without permission). */
    @SuppressLint("MissingPermission")
    public DIDILocation getLastKnownLocation() {
        DIDILocation fix = last;
        if (fix != null || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return fix;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager == null ? java.util.Collections.<String>emptyList() : manager.getProviders(true)) {
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (newest == null || known.getTime() > newest.getTime())) newest = known;
        }
        return newest == null ? null : new DIDILocation(newest);
    }

    public DIDILocation ndeenihhtntueenrredegidrpdcg() {
        return getLastKnownLocation();
    }

    @SuppressLint("MissingPermission")
    private void restart() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        long interval = Long.MAX_VALUE;
        for (DIDILocationUpdateOption option : listeners.values()) {
            interval = Math.min(interval, option.getInterval().getValue());
        }
        if (listeners.isEmpty()) {
            manager.removeUpdates(this);
            if (runningInterval != 0) {
                plugin.stop();
                presenter.stop();
            }
            GpsManager.getInstance().stop();
            runningInterval = 0;
            LogHelper.log("location updates stopped");
            return;
        }
        if (interval == runningInterval) return;
        if (runningInterval == 0) {
            plugin.start();
            presenter.start();
            DNetWorkUtils.getInstance().checkNetworkStatus(context);
        }
        GpsManager.getInstance().start(context, interval);
        manager.removeUpdates(this);
        for (String provider : manager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) last = new DIDILocation(known);
            manager.requestLocationUpdates(provider, interval, 0f, this, Looper.getMainLooper());
        }
        runningInterval = interval;
        LogHelper.log("location updates started, interval " + interval + " ms");
    }

    /** A device fix goes through the fused-location presenter, which hands it back in the maps' datum. */
    @Override
    public void onLocationChanged(Location location) {
        if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) GpsManager.getInstance().onGpsLocation(location);
        presenter.dispatchLocation(location);
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (LocationManager.GPS_PROVIDER.equals(provider)) GpsManager.getInstance().onGpsProviderChanged(true);
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (LocationManager.GPS_PROVIDER.equals(provider)) GpsManager.getInstance().onGpsProviderChanged(false);
    }

    private void deliver(Location location) {
        DIDILocation fix = new DIDILocation(location);
        last = fix;
        DIDILocationListener[] targets;
        synchronized (this) {
            targets = listeners.keySet().toArray(new DIDILocationListener[0]);
        }
        for (DIDILocationListener listener : targets) listener.onLocationChanged(fix);
    }
}
