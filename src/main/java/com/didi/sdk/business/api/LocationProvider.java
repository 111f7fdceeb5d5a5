package com.didi.sdk.business.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.sdk.foundation.location.LocationFlavor;

/**
 * The device's location, from Android's LocationManager once {@link #init} has run with an enabled
 * config (and the location permission is granted). The city of the location is the one last stored
 * for the driver.
 */
public class LocationProvider implements LocationListener {

    /** A latitude and longitude. */
    public static class Coordinate {
        public final double lat;
        public final double lng;

        Coordinate(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    private static final LocationProvider INSTANCE = new LocationProvider();
    private static final long MIN_TIME_MS = 5000L;

    private volatile LocationConfig config;
    private volatile Location last;
    private volatile long lastCityUpdate;

    public static LocationProvider getInstance() {
        return INSTANCE;
    }

    @SuppressLint("MissingPermission")
    public void init(LocationConfig config) {
        this.config = config;
        if (!config.enabled) return;
        Context context = config.application;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Logger2.getInstance().warn("LocationProvider", "no location permission, not started");
            return;
        }
        for (String provider : manager.getProviders(true)) {
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
            manager.requestLocationUpdates(provider, MIN_TIME_MS, 0f, this, Looper.getMainLooper());
        }
    }

    /** Stops the updates; the last fix is dropped with them. */
    public void stop() {
        last = null;
        LocationConfig c = config;
        if (c == null) return;
        LocationManager manager = (LocationManager) c.application.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        last = location;
        LocationConfig c = config;
        LocationConfig.Callback.CityUpdateProvider city = c == null || c.callback == null ? null
                : c.callback.getCityUpdateProvider();
        long now = System.currentTimeMillis();
        if (city != null && (c.callback.isOnline() || c.callback.isAppActive())
                && (lastCityUpdate == 0 || now - lastCityUpdate >= city.getUpdateInterval())) {
            lastCityUpdate = now;
            updateCity(city.getMaxRetryCount());
        }
    }

    /** Resolves the city of the current fix; a retry that the answer asks for runs with one try less. */
    private void updateCity(int retryCount) {
        LocationFlavor.updateCityId(new LocationCallbacks.Callback() {
            @Override
            public void onSuccess(String cityId) {
                Logger2.getInstance().info("LocationProvider", "city id " + cityId);
            }

            @Override
            public void onFailure() {
                Logger2.getInstance().warn("LocationProvider", "city id not resolved");
            }
        }, retry -> {
            if (retry) updateCity(retryCount - 1);
        }, retryCount);
    }

    public double getLatitude() {
        Location l = last;
        return l == null ? 0.0 : l.getLatitude();
    }

    public double getLongitude() {
        Location l = last;
        return l == null ? 0.0 : l.getLongitude();
    }

    /** The current coordinate, null before the first fix. */
    public Coordinate getCoordinate() {
        Location l = last;
        return l == null ? null : new Coordinate(l.getLatitude(), l.getLongitude());
    }

    public String getCityId() {
        return BusinessSwitchHolder.getInstance().getStoredCityId();
    }

    /** The current fix with where its city is looked up; null before the first fix or init. */
    public LocationResult getLocationResult() {
        Location l = last;
        LocationConfig c = config;
        if (l == null || c == null || c.callback == null) return null;
        LocationConfig.Callback.CityUpdateProvider city = c.callback.getCityUpdateProvider();
        LocationResult.Detail detail = city == null ? null
                : new LocationResult.Detail(city.getHost(), city.getPath(), false);
        return new LocationResult(new LocationResult.Address(detail));
    }
}
