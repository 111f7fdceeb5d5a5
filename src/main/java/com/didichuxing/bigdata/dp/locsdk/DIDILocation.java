package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.Bundle;

/**
 * A fix of the location SDK, made from Android's {@link Location}. The short-named getters are the
 * same values under the names that some callers use.
 */
public class DIDILocation {
    private final double latitude;
    private final double longitude;
    private final float accuracy;
    private final double altitude;
    private final float speed;
    private final float bearing;
    private final long time;
    private final String provider;
    private final int mockFlag;
    private final Bundle extras;

    public DIDILocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        accuracy = location.getAccuracy();
        altitude = location.getAltitude();
        speed = location.getSpeed();
        bearing = location.getBearing();
        time = location.getTime();
        provider = location.getProvider();
        mockFlag = location.isMock() ? 1 : 0;
        extras = location.getExtras();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public long getTime() {
        return time;
    }

    public String getProvider() {
        return provider;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** A fix inside the valid coordinate range and not at (0, 0). */
    public boolean isEffective() {
        return Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180 && (latitude != 0 || longitude != 0);
    }

    public double ndeenihhtntueenrredervhqhb() {
        return latitude;
    }

    public double ndeenihhtntueenrredektilth() {
        return longitude;
    }

    public float ndeenihhtntueenrredenbtkkxtj() {
        return accuracy;
    }

    public double ndeenihhtntueenrredejzkgf() {
        return altitude;
    }

    public float ndeenihhtntueenrredeftzqsuqy() {
        return speed;
    }

    public float ndeenihhtntueenrredeqrwwmcswa() {
        return bearing;
    }

    public long ndeenihhtntueenrredeafihrbqrf() {
        return time;
    }

    /** 1 when the fix came from a mock provider, else 0. */
    public int ndeenihhtntueenrredeetjndl() {
        return mockFlag;
    }

    public String ndeenihhtntueenrredebaytgom() {
        return provider;
    }
}
