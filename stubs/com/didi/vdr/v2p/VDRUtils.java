package com.didi.vdr.v2p;

import android.util.Log;

import com.didi.vdr.entity.CarAttitude;
import com.didi.vdr.entity.EKFVdrPosition;
import com.didi.vdr.entity.FLPPosition;
import com.didi.vdr.entity.GPSData;
import com.didi.vdr.entity.Speed;
import com.didi.vdr.entity.VDRElevatedRoadDecRes;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didi.vdr.entity.VDRPosition;

/**
 * Stand-in for the v2 VDR engine's native library (an engine, not rebuilt here). Between
 * initDiDiVDR and releaseDiDiVDR it keeps the latest sensor samples, clock and settings, and its
 * output echoes the last GPS fix it was given: position, bearing (as yaw) and speed, source GPS (1),
 * status 0; no dead reckoning and no TCN model output (-1). Without a fix the position is an error.
 */
public final class VDRUtils {
    public static final float VERSION = 2.0f;
    private static volatile boolean initialized;
    private static volatile GPSData gps;
    private static volatile long curUs;
    private static volatile long curGpsMs;
    private static volatile int tunnelStatus;
    private static volatile int slopeStatus;
    private static volatile String tcnModelPath;
    private static final float[] acceleration = new float[4];
    private static final float[] gyroscope = new float[4];
    private static final float[] magnetic = new float[4];
    private static final float[] pressure = new float[4];

    private VDRUtils() {
    }

    public static float initDiDiVDR(String phoneType, String modelDir, boolean debug) {
        initialized = true;
        return VERSION;
    }

    public static void releaseDiDiVDR() {
        initialized = false;
        gps = null;
        tcnModelPath = null;
    }

    public static void setTimeManagerType(int type) {
        if (!initialized) throw new IllegalStateException("VDR not initialized");
    }

    public static void setTimeManagerCurUS(long us) {
        curUs = us;
    }

    public static void setTimeManagerCurGPSMS(long ms) {
        curGpsMs = ms;
    }

    public static synchronized void updateAcceleration(float[] values) {
        System.arraycopy(values, 0, acceleration, 0, Math.min(4, values.length));
    }

    public static synchronized void updateGyroscope(float[] values) {
        System.arraycopy(values, 0, gyroscope, 0, Math.min(4, values.length));
    }

    public static synchronized void updateMag(float[] values) {
        System.arraycopy(values, 0, magnetic, 0, Math.min(4, values.length));
    }

    public static synchronized void updatePressure(float[] values) {
        System.arraycopy(values, 0, pressure, 0, Math.min(4, values.length));
    }

    public static void handleSensorException() {
    }

    public static void updateGps(GPSData data) {
        if (initialized) gps = data;
    }

    public static void updateFLP(FLPPosition position) {
    }

    public static void setModelPath(String path) {
    }

    public static void setTcnXgbPath(String path) {
    }

    public static void setTcnDnnPath(String path) {
    }

    public static void setTCNModelPath(String path) {
        tcnModelPath = path;
    }

    public static void setAoeVersion(String version) {
    }

    public static void setSpeedLimit(float low, float high, float percent, int enabled) {
    }

    public static void setTunnelStatus(int status) {
        tunnelStatus = status;
    }

    public static void setMMInfo(VDRLinkInfo linkInfo) {
    }

    public static void setSlopeStatus(int status) {
        slopeStatus = status;
    }

    public static void setPhoneModelCustomParams(long[] params) {
    }

    private static GPSData fix() {
        GPSData fix = gps;
        if (fix == null) throw new IllegalStateException("no GPS fix");
        return fix;
    }

    public static VDRPosition getPosition(int channel) {
        GPSData fix = fix();
        VDRPosition position = new VDRPosition();
        position.mLon = fix.mLon;
        position.mLat = fix.mLat;
        position.mAltitude = fix.mAltitude;
        position.mLonLatSrc = 1;
        position.mAltitudeSrc = 1;
        position.mHorizontalAccuracy = fix.mAccuracy;
        position.mConfidence4Use = 1;
        return position;
    }

    public static CarAttitude getCarAttitude(int channel, int source) {
        CarAttitude attitude = new CarAttitude();
        attitude.mYaw = Math.max(fix().mBearing, 0);
        attitude.mYawVDR = attitude.mYaw;
        attitude.mYawSrc = 1;
        attitude.mYawConfidence = fix().mBearing < 0 ? 0 : 1;
        return attitude;
    }

    public static Speed getSpeed(int source) {
        Speed speed = new Speed();
        speed.mSpeed = Math.max(fix().mSpeed, 0);
        speed.mConfidence = fix().mSpeed < 0 ? 0 : 1;
        speed.mSrc = 1;
        return speed;
    }

    public static int getCarState() {
        return 0;
    }

    public static float getCarStateConfidence() {
        return 0;
    }

    public static int getPhoneState() {
        return 0;
    }

    public static float getPhoneStateConfidence() {
        return 0;
    }

    /** Milliseconds of the engine's clock since the last GPS fix. */
    public static long getTimeGapForLastGpsUpdate() {
        return curUs / 1000 - fix().mTimestamps;
    }

    public static int getVDRStatus() {
        return 0;
    }

    public static int getStaticStatus() {
        return 0;
    }

    public static float getRelativeDiffAngle(int channel) {
        return 0;
    }

    public static int getRecallState() {
        return 0;
    }

    public static VDRElevatedRoadDecRes getElevatedRoadDetectionResult() {
        VDRElevatedRoadDecRes result = new VDRElevatedRoadDecRes();
        result.isElevated = slopeStatus;
        return result;
    }

    public static EKFVdrPosition getEKFPostion() {
        GPSData fix = fix();
        EKFVdrPosition position = new EKFVdrPosition();
        position.mLon = fix.mLon;
        position.mLat = fix.mLat;
        position.mGpsAccuracy = fix.mAccuracy;
        return position;
    }

    public static void printSDKLog(String log) {
        Log.i("VDRUtils", log);
    }
}
