package com.didi.flp.v3.jni;

import android.location.Location;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

/**
 * Stand-in for the v3 VDR/ESKF fusion engine's native library (an engine, not rebuilt here). Between
 * startVDR and stopVDR it takes the sensor samples, order and route state (kept, latest of each)
 * and gives back one fused fix per GPS fix: the fix itself, provider "vdr", with the VDR extra
 * (slope unknown, -1; confidence high, 0), through {@link NativeUtils}'s listener. Wi-Fi fixes,
 * raw sensor data and GNSS measurements are taken and not fused.
 */
public final class JniUtils {
    private static volatile boolean running;
    private static final float[] acceleration = new float[3];
    private static final float[] gyroscope = new float[3];
    private static final float[] orientation = new float[3];
    private static volatile int orderStartFlag;
    private static volatile int orderStage;
    private static volatile String orderId = "";
    private static volatile long currentRouteId = -1;
    private static volatile String ephemerisPath = "";

    private JniUtils() {
    }

    public static void initWrapper(int logLevel, boolean debug, boolean isMinSystem, boolean isUseGnss,
            int fusionVersion, boolean is84) {
    }

    public static void startVDR() {
        running = true;
    }

    public static void stopVDR() {
        running = false;
    }

    public static void setEphFilePath(String path) {
        ephemerisPath = path;
    }

    public static void updateLocation(Location gps) {
        if (!running) return;
        DLocation fused = new DLocation(gps.getLatitude(), gps.getLongitude(), gps.getAccuracy(), gps.getSpeed(),
                gps.getBearing(), gps.getTime(), "vdr");
        fused.getDLocationExtraMap().put(DLocationExtraVDRInfo.class.getName(), new DLocationExtraVDRInfo(-1, 0));
        NativeUtils.onFuseLocation(fused);
    }

    public static void updateWifiLocation(DidiWifiLocation wifiLocation) {
    }

    public static void updateSensorData(byte[] data) {
    }

    public static void setGNSSMeasurements(String measurements) {
    }

    public static synchronized void updateAcceleration(float[] acc, long localTimeMills, long timeStampMs) {
        System.arraycopy(acc, 0, acceleration, 0, 3);
    }

    public static void updateAccelerationV3(float x, float y, float z, long localTimeMills, long timeStampMs) {
        updateAcceleration(new float[] {x, y, z}, localTimeMills, timeStampMs);
    }

    public static synchronized void updateGyroscope(float[] gyro, long localTimeMills, long timeStampMs) {
        System.arraycopy(gyro, 0, gyroscope, 0, 3);
    }

    public static void updateGyroscopeV3(float x, float y, float z, long localTimeMills, long timeStampMs) {
        updateGyroscope(new float[] {x, y, z}, localTimeMills, timeStampMs);
    }

    public static synchronized void updateOrientation(float x, float y, float z, long timeStamp) {
        orientation[0] = x;
        orientation[1] = y;
        orientation[2] = z;
    }

    public static synchronized void resetSensorState() {
        java.util.Arrays.fill(acceleration, 0f);
        java.util.Arrays.fill(gyroscope, 0f);
        java.util.Arrays.fill(orientation, 0f);
    }

    public static void setOrderStartFlag(int flag) {
        orderStartFlag = flag;
    }

    public static void setOrderStage(int stage) {
        orderStage = stage;
    }

    public static void setOrderId(String id) {
        orderId = id;
    }

    public static void setRouteInfo(long[] allRouteIds, long routeId) {
        currentRouteId = routeId;
    }
}
