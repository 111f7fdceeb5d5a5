/*
 * Feeds platform sensor samples and location fixes into a native dead-reckoning engine reached
 * through VDRUtils, and turns its output back into location records. Each forwarded sensor array
 * carries a time delta in microseconds at index 3. Gyro, accelerometer and magnetometer handlers
 * correct out-of-range deltas, and accelerometer deltas build the clocks that stamp GPS and FLP
 * input. start needs setPhoneType first; it registers sensors, copies models and initialises the
 * engine, and stop releases it and resets the clocks. getLocation returns data only while running
 * and after a GPS fix. When the first global flag is set, an optional network model is loaded with
 * bounded retries, a connectivity receiver and failure reports.
 */
package com.didi.vdr.v2p;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import aoe.AoeCallbacks;

import checksum.OrangePresenter;

import com.didi.aoe.didivdr.AoeSDK;
import com.didi.aoe.maplib.IFXLicenseManger;
import com.didi.vdr.entity.CarAttitude;
import com.didi.vdr.entity.DidiVDRLocation;
import com.didi.vdr.entity.EKFVdrPosition;
import com.didi.vdr.entity.FLPPosition;
import com.didi.vdr.entity.GPSData;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.Speed;
import com.didi.vdr.entity.VDRElevatedRoadDecRes;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didi.vdr.entity.VDRPosition;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.peltelin.driver.util.SystemServices;

import device.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import report.VdrReporter;

import vdr.GlobalSwitch;
import vdr.Logger2;
import vdr.ModelManager;
import vdr.SensorListenerContract;
import vdr.SpeedLimitListener;
import vdr.StatusListener;
import vdr.TcnLoader;
import vdr.VdrConfig;

/**
 * All state is public and mutable, and is shared by sensor callbacks, GPS and FLP updates,
 * handler-posted model loading and location reads with no locking; only the handler reference is
 * volatile.
 */
public class DidiVDRLocationProvider extends StatusListener {

    /**
     * Static, so every constructed provider overwrites it for all instances; start logs it, and
     * the constructor uses it to decide whether to load the network model.
     */
    public static boolean useTcn;
    /**
     * Set from the engine's init result in start; a negative value means init failed. It is copied
     * into each built location as v.
     */
    public float vdrVersion = 0;
    /**
     * Running sum of accelerometer deltas in microseconds since the last reset; divided by 1000,
     * it stamps GPS and FLP input for the engine.
     */
    public long timeUs = 0;
    public boolean running = false;
    public Context context;
    // 传感器数据的期望间隔（单位us），超过5倍时视为时间戳异常
    public int sensorPeriodMs = 20 * 1000;

    // 用于估计传感器数据间隔，并对过大的时间间隔进行修正
    public List<Float> pressureGaps = new ArrayList<>();
    /**
     * Valid gyro deltas collected until averageGap has 200 of them.
     */
    public List<Float> gyroGaps = new ArrayList<>();
    public List<Float> magGaps = new ArrayList<>();

    /**
     * Estimated accelerometer delta in microseconds; -1 means not yet estimated, and sampling
     * stops once it turns positive.
     */
    public float acceGap = -1;
    public float gyroGap = -1;
    public float magGap = -1;

    /**
     * Wall-clock milliseconds of the previous accelerometer sample; 0 means none since the last
     * reset, which turns off delta correction for the next sample.
     */
    public long lastAcceTime = 0;
    public long lastGyroTime = 0;
    public long lastMagTime = 0;

    /**
     * GPS-anchored clock in microseconds: updateGps sets it from the fix time, and each
     * accelerometer delta advances it. It stays 0 until the first fix.
     */
    public long gpsTimeUs = 0;
    public long lastGpsTimeMs = 0;
    /**
     * Milliseconds of the last fix; getLocation needs it and gpsTimeUs to be non-zero.
     */
    public long gpsTimeMs = 0;

    /**
     * Empty until setPhoneType is called, and start refuses to run while it is empty.
     */
    public String phoneType = "";
    /**
     * Cleared by the first built location and never set again, so the first-update log appears
     * once per instance.
     */
    public boolean firstUpdate = true;
    /**
     * Engine output channel that getLocation asks for.
     */
    public final int outputChannel = 2;
    public volatile Handler handler = null;
    public int tunnelFlag = 0;
    public TcnLoader.TcnVersion tcnVersion = null;
    public boolean monitored = false;
    /**
     * Counts model-check requests issued; loadTcnModel stops requesting once it reaches
     * maxRetries.
     */
    public int retryCount = 0;
    public final int maxRetries = 3;
    public boolean receiverRegistered = false;

    /**
     * Registered only after a model check fails while offline; the first time a connectivity
     * change finds the network up, it reloads the model.
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        // Keeps the reload to one per provider instance, however many connectivity broadcasts
        // arrive.
        public boolean reloaded = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            // All three must hold. A broadcast that still finds no active, connected network is
            // ignored and does not use up the single reload.
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())
                    && checkNetwork(context)
                    && !reloaded) {
                loadTcnModel();
                reloaded = true;
            }
        }
    };

    /**
     * With a null context it returns at once, leaving context, handler and tcnVersion unset and
     * useTcn unchanged. Later calls that reach context or the network model will not find them.
     */
    public DidiVDRLocationProvider(Context context, Handler handler) {
        if (context == null) {
            return;
        }
        this.context = context;
        this.handler = handler;
        ModelManager.init(context);
        tcnVersion = TcnLoader.create(GlobalSwitch.getTcnSource());

        //版本管理部分
        useTcn = GlobalSwitch.getFlags()[0] == 1;
        // Model-loading failures during construction are logged and do not stop the provider from
        // being built.
        if (useTcn) {
            try {
                initAoe();
            } catch (Throwable t) {
                logWarn("aoe init fail : " + t.getMessage());
            }
        }

        // Read from the global switch when the provider is built.
        receiverRegistered = GlobalSwitch.isReceiverEnabled();
    }

    /**
     * An absent or empty version is reported as 106 and stops here. Otherwise the SDK is
     * initialised with the version's path, the version is passed to the engine and the first model
     * check starts.
     */
    public final void initAoe() throws Throwable {
        if (tcnVersion == null || tcnVersion.isEmpty()) {
            VdrReporter.reportInit(context, 106, "unknown tcn version", null);
            return;
        }
        AoeSDK.getInstance().init(context, tcnVersion.getPath());
        VDRUtils.setAoeVersion(tcnVersion.getVersion());
        loadTcnModel();
    }

    /**
     * Each call that still has attempts left sends one asynchronous model check and counts it.
     * Example: offline at first, the check fails, the receiver is registered and -2 is reported.
     * Once online, the receiver reloads, and each further failure with the network up retries
     * after 2 s. Checks 1, 2 and 3 are sent, and a fourth call reports -3.
     */
    public final void loadTcnModel() {

        if (retryCount < maxRetries) {
            AoeSDK.getInstance().requestModelCheck(new AoeCallbacks.ModelCheckListener() {
                @Override
                public void onResult(boolean openTCN) {
                    if (openTCN) {
                        // Runs on the provider's handler, so license checking and setting the
                        // engine's model path happen there rather than in the SDK callback.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String source = AoeSDK.getInstance().getModelPath();
                                String md5 = OrangePresenter.md5(source);

                                logDebug(String.format("VDR:tcn model md5: %s;choosed tcn version: %s",
                                        md5, (tcnVersion == null ? "null" : tcnVersion.toString())));
                                IFXLicenseManger manager = IFXLicenseManger.getInstance(context);
                                manager.setEnabled(true);
                                // A model that fails license verification is reported as -1 and
                                // its path is not passed to the engine.
                                if (!manager.verify(source)) {
                                    sendTcnFailure(-1, false);
                                } else {
                                    try {
                                        VDRUtils.setTCNModelPath(source);
                                    } catch (Throwable t) {
                                        t.printStackTrace();
                                    }
                                }
                                //模型下载成功时，不再监听网络
                                if (monitored) {
                                    // Runs after both the verified and the failed case, because a
                                    // model result has now arrived and the receiver is no longer
                                    // needed.
                                    unregisterConnectivityReceiver();
                                }
                            }
                        });
                    } else {
                        //如果网络已经恢复 则重新请求模型存在
                        if (checkNetwork(context)) {
                            // This retry is only scheduled here. The retry counter is incremented
                            // when the delayed call issues its request, and that call may reach
                            // the -3 branch instead.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadTcnModel();
                                }
                            }, 2000);
                        } else {
                            //初次下载失败，网络未恢复
                            if (!monitored) {
                                // The monitored flag makes sure the receiver is registered, and -2
                                // reported, at most once.
                                registerConnectivityReceiver();
                                monitored = true;
                                sendTcnFailure(-2, true);
                            }
                        }
                    }
                }
            });
            // Counted after the request is sent; the callback arrives later on another path, so it
            // sees the updated count.
            retryCount++;
        } else {
            if (monitored) {
                unregisterConnectivityReceiver();
            }
            // Reports whether a receiver had been registered, and unregisters it first so it
            // cannot start another reload.
            sendTcnFailure(-3, monitored);
        }
    }

    /**
     * True only when an active network exists and reports being both available and connected; a
     * missing connectivity service counts as offline.
     */
    public final boolean checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) SystemServices.getSystemService(context,
                "connectivity");
        if (manager != null) {
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    public void registerConnectivityReceiver() {
        if (context == null) {
            return;
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Exceptions are ignored, so a failed registration leaves monitored true but no
            // receiver listening.
            context.registerReceiver(connectivityReceiver, filter);
        } catch (Exception e) {
        }
    }

    public void unregisterConnectivityReceiver() {
        Context context = this.context;
        if (context == null) {
            return;
        }
        try {
            // Exceptions are ignored; for example, Android throws if this receiver was never
            // registered.
            context.unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Sends err_no together with monitored as 0 or 1. The values come from the other methods: -1
     * license failure, -2 offline on the first failure, -3 attempts used up.
     */
    public final void sendTcnFailure(int errNo, boolean monitored) {
        Map<String, Integer> data = new HashMap<>();
        data.put("err_no", errNo);
        data.put("monitored", monitored ? 1 : 0);
        VdrReporter.reportTcnLoad(data);
        Logger2.getInstance().log("load tcn file fail:" + errNo);
    }

    /**
     * Writes through Logger2.log; the upload check adds nothing.
     */
    public final void logDebug(String text) {
        Logger2.getInstance().log(text);
        if (VdrConfig.uploadEnabled) {
        }
    }

    /**
     * Writes through Logger2.debug, unlike logDebug.
     */
    public final void logWarn(String text) {
        Logger2.getInstance().debug(text);
    }

    /**
     * Both branches use the boot-based elapsed clock. For example, 5,000,000,000 ns gives 5000 ms,
     * and a null location gives the current elapsed time.
     */
    public final long getLocationTimeMs(Location location) {
        return location != null ? (location.getElapsedRealtimeNanos() / (1000 * 1000)) : SystemClock.elapsedRealtime();
    }

    /**
     * Integer.MAX_VALUE rounds to 2147483648f as a float. A sample whose index 3 equals it is
     * dropped by every handler.
     */
    public final static float BAROMETER_PRESSURE_FLAG = Integer.MAX_VALUE;

    //region [SensorListener]
    public SensorListenerContract sensorContract;
    /**
     * Only four sensor types are forwarded to the handlers, and null arrays are dropped. The
     * handlers read index 3, so each forwarded array needs at least four elements.
     */
    public SensorListenerContract.SensorCallback sensorListener = new SensorListenerContract.SensorCallback() {
        @Override
        public void onAcce(float[] values) {
            if (values != null) {
                DidiVDRLocationProvider.this.handleAcceleration(values);
            }
        }

        // This and the other callbacks with empty bodies discard their data, and the engine never
        // receives it.
        @Override
        public void onLinearAcce(float[] values, long timestamp, long elapsed) {

        }

        @Override
        public void onGyro(float[] values) {
            if (values != null) {
                DidiVDRLocationProvider.this.handleGyro(values);
            }
        }

        @Override
        public void onPressure(float[] values) {
            if (values != null) {
                DidiVDRLocationProvider.this.handlePressure(values);
            }
        }

        @Override
        public void onMag(float[] values) {
            if (values != null) {
                DidiVDRLocationProvider.this.handleMag(values);
            }
        }

        @Override
        public void onAmbient(float[] values, long timestamp) {

        }

        @Override
        public void onGravity(float[] values, long timestamp) {

        }

        @Override
        public void onHumidity(float[] values, long timestamp, long elapsed) {

        }

        @Override
        public void onLight(float[] values, long timestamp) {

        }

        @Override
        public void onOrientation(float azimuth, float pitch, float roll, long timestamp, long elapsed) {

        }

        @Override
        public void onProximity(float[] values, long timestamp) {

        }

        @Override
        public void onRotationVector(float[] values, long timestamp, long elapsed) {

        }

        @Override
        public void onStep(float[] values, long timestamp) {

        }

        @Override
        public void onTemperature(float[] values, long timestamp, long elapsed) {

        }

        @Override
        public void onUncalibratedGyro(float[] values, long timestamp) {

        }
    };

    /**
     * Returns -1 and keeps the samples until there are at least 200. Then it returns their mean
     * and empties the list. Example: 200 samples of 20000 us give 20 each, which sum to 4000; 4000
     * / 200 = 20, and 20 * 1000 = 20000.
     */
    public static float averageGap(List<Float> gaps) {
        float gap = -1;
        int size = gaps.size();
        // Below 200 samples the list keeps growing across calls, and callers keep adding only
        // while their gap is still negative.
        if (size < 200) {
            return gap;
        }

        gap = 0;
        for (int i = 0; i < gaps.size(); i++) {
            // Each sample is divided by 1000 before summing, which keeps the float sum small; the
            // final multiply by 1000 restores microseconds.
            gap += gaps.get(i) / 1000;
        }
        gap = (gap / gaps.size()) * 1000;
        // Clearing means a later call would start over, but callers stop sampling once the result
        // is positive.
        gaps.clear();
        return gap;
    }

    /**
     * The delta in values[3] may be rewritten in place before the engine sees it, so the caller's
     * array is changed.
     */
    public final void handleGyro(float[] values) {
        float timeUs = values[3];
        if (timeUs == BAROMETER_PRESSURE_FLAG) {
            return;
        }
        // Only deltas strictly between 0 and five periods (100000 us) feed the estimate; stalls
        // and zero deltas are left out.
        if (this.gyroGap < 0) {
            if (timeUs < (sensorPeriodMs * 5) && timeUs > 0) {
                gyroGaps.add(timeUs);
                gyroGap = averageGap(gyroGaps);
                if (gyroGap > 0) {
                    logDebug("[VDR] gyro estimated gap " + gyroGap);
                }
            }
        }
        long now = System.currentTimeMillis();
        // A delta above 100000 us after an earlier sample counts as a timestamp anomaly, and the
        // wall clock between calls decides how it is handled.
        if (lastGyroTime != 0 && values[3] > (sensorPeriodMs * 5)) {
            float sysCurrent = now - lastGyroTime;
            // If more than 1 s of wall time passed, the engine gets an exception signal and the
            // delta is passed on unchanged.
            if (sysCurrent > 1000) {
                try {
                    VDRUtils.handleSensorException();
                } catch (Throwable t) {
                }
                logDebug("[VDR] handleSensorException 1s");
            } else {
                // Otherwise the delta becomes the estimated gap, or the wall-clock milliseconds
                // times 1000. Example: a reported 500000 us after 40 ms of wall time with no
                // estimate becomes 40000.
                if (gyroGap > 0) {
                    values[3] = gyroGap;
                } else {
                    values[3] = sysCurrent * 1000;
                }
            }
        }
        try {
            VDRUtils.updateGyroscope(values);
        } catch (Throwable t) {
        }
        // Updated even when the engine call throws, so the next anomaly is measured from this
        // sample.
        lastGyroTime = now;
    }

    /**
     * Unlike gyro and mag, every anomalous delta is replaced, however long the stall. The
     * corrected delta drives both the engine clock and the GPS-anchored clock.
     */
    public final void handleAcceleration(float[] values) {
        float timeUs = values[3];
        if (timeUs == BAROMETER_PRESSURE_FLAG) {
            return;
        }
        // The accelerometer estimate collects its samples in pressureGaps.
        if (this.acceGap < 0) {
            if (timeUs < (sensorPeriodMs * 5) && timeUs > 0) {
                pressureGaps.add(timeUs);
                acceGap = averageGap(pressureGaps);
                if (acceGap > 0) {
                    logDebug("[VDR] acce estimated gap " + acceGap);
                }
            }
        }
        long now = System.currentTimeMillis();
        // With an estimate of 20000 us, a reported 300000 us is replaced by 20000. With no
        // estimate and 35 ms of wall time, it is replaced by 35000.
        if (lastAcceTime != 0 && values[3] > (sensorPeriodMs * 5)) {
            if (acceGap > 0) {
                logDebug("[VDR] acce time gap exception, adjust by estimated gap from " + values[3] + " to " + acceGap);
                values[3] = acceGap;
            } else {
                // The wall-clock difference is multiplied by 1000 as a long before the float
                // conversion, turning milliseconds into microseconds.
                float sysCurrent = (float) ((now - lastAcceTime) * 1000);
                logDebug("[VDR] acce time gap exception, adjust by system time from " + values[3] + " to " + sysCurrent);
                values[3] = sysCurrent;
            }
        }
        // The clock is advanced and set before the sample is sent, so the engine sees the time for
        // this sample.
        this.timeUs += (long) values[3];
        try {
            VDRUtils.setTimeManagerCurUS(this.timeUs);
            VDRUtils.updateAcceleration(values);
        } catch (Throwable t) {
        }
        lastAcceTime = now;
        // Skipped until updateGps has set a fix time.
        if (gpsTimeUs > 0) {
            gpsTimeUs += (long) values[3];
            // Converts to whole seconds after subtracting 0.2 s, and pushes only when that second
            // advances. Example: 5,900,000 us gives 5.7, so 5 and 5000 are passed; 6,150,000 gives
            // 5, so nothing is pushed; 6,250,000 gives 6 and passes 6000.
            long tmpMs = (long) ((gpsTimeUs / 1E06) - 0.2);
            if (tmpMs > lastGpsTimeMs) {
                try {
                    VDRUtils.setTimeManagerCurGPSMS(tmpMs * 1000);
                } catch (Throwable t) {
                }
                lastGpsTimeMs = tmpMs;
            }
        }
    }

    /**
     * Pressure samples skip the sentinel and are passed on with no delta correction or estimation.
     */
    public final void handlePressure(float[] values) {
        if (values[3] == BAROMETER_PRESSURE_FLAG) {
            return;
        }
        try {
            VDRUtils.updatePressure(values);
        } catch (Throwable t) {
        }
    }

    /**
     * Follows the same rules as handleGyro, using the magnetometer's own gap estimate and
     * last-sample time.
     */
    public final void handleMag(float[] values) {
        float timeUs = values[3];
        if (timeUs == BAROMETER_PRESSURE_FLAG) {
            return;
        }
        if (this.magGap < 0) {
            if (timeUs < (sensorPeriodMs * 5) && timeUs > 0) {
                magGaps.add(timeUs);
                magGap = averageGap(magGaps);
                if (magGap > 0) {
                    logDebug("[VDR] gyro estimated gap " + magGap);
                }
            }
        }
        long now = System.currentTimeMillis();
        // Over 100000 us reported and at most 1 s of wall time, the delta becomes magGap or the
        // elapsed wall milliseconds times 1000. Longer stalls only signal the engine.
        if (lastMagTime != 0 && values[3] > (sensorPeriodMs * 5)) {
            float sysCurrent = now - lastMagTime;
            if (sysCurrent > 1000) {
                try {
                    VDRUtils.handleSensorException();
                } catch (Throwable t) {

                }
                logDebug("[VDR] handleSensorException 1s");
            } else {
                if (magGap > 0) {
                    values[3] = magGap;
                } else {
                    values[3] = sysCurrent * 1000;
                }
            }
        }
        try {
            VDRUtils.updateMag(values);
        } catch (Throwable t) {
        }
        lastMagTime = now;
    }

    /**
     * Returns every clock and estimate to its unset state. Gap sample lists, firstUpdate and retry
     * state are kept.
     */
    public final void resetGaps() {
        lastGpsTimeMs = 0;
        gpsTimeUs = 0;
        acceGap = -1;
        gyroGap = -1;
        magGap = -1;
        lastAcceTime = 0;
        lastGyroTime = 0;
        lastMagTime = 0;
        timeUs = 0;
        gpsTimeMs = 0;
    }

    //endregion

    //region public method

    @Override
    public void start() {
        // Calling start twice is reported as 101 and leaves the running engine alone.
        if (running) {
            VdrReporter.reportInit(context, 101, "running=true", null);
            return;
        }

        logDebug("VDR: Recognize phone type: " + this.phoneType);

        // setPhoneType must have been called with a non-empty name first, or start reports 102.
        if (phoneType.length() == 0) {
            logWarn("VDR: Unspport phone type!");
            VdrReporter.reportInit(context, 102, "unsupported phone type", null);
            return;
        }
        reportPhoneModel();
        // On failure the listener is unregistered too, which clears a contract that was created
        // but failed to register.
        if (!registerSensorListener()) {
            unregisterSensorListener();
            logWarn("VDR: Failed to enable VDR sensor!");
            VdrReporter.reportInit(context, 103, "failed to enable vdr sensor", null);
            return;
        }

        // Models are copied from the app assets before the engine init that reads the model
        // directory.
        ModelManager.copyModels(context.getApplicationContext(), "models", ModelManager.getAssetPath());

        Throwable throwable = null;
        try {
            vdrVersion = VDRUtils.initDiDiVDR(this.phoneType, ModelManager.getModelDir(), true);
        } catch (Throwable t) {
            logWarn("VDR: Failed to init VDR:\n" + Log.getStackTraceString(t));
            throwable = t;
            // Forces the negative-version branch below, so the exception is reported with code
            // 104.
            vdrVersion = -2.1474836E09F;
        }

        // Sensors are registered before this point, so a failed init has to unregister them again.
        if (vdrVersion < 0) {
            logWarn("VDR: Failed to init VDR mVersion=" + vdrVersion);
            unregisterSensorListener();
            VdrReporter.reportInit(context, 104, "invaild version=" + vdrVersion, throwable);
            return;
        }

        try {
            // running is set only after the time manager is configured. If that throws, it is
            // reset and reported as 105.
            VDRUtils.setTimeManagerType(1);
            running = true;
            VdrReporter.reportInit(context, 0, "succ", null);
        } catch (Throwable t) {
            logWarn("VDR: Failed to init VDR setTimeManagerType fail");
            running = false;
            VdrReporter.reportInit(context, 105, "set time manager error", t);
            return;
        }

        // Failures setting these model paths are only logged; the engine stays running.
        try {
            VDRUtils.setModelPath(ModelManager.getModelPath());
            VDRUtils.setTcnXgbPath(ModelManager.getTcnXgbPath());
            VDRUtils.setTcnDnnPath(ModelManager.getTcnDnnPath());
        } catch (Throwable t) {
            logWarn("VDR: Failed to init elev or TcnXgb model:\n" + Log.getStackTraceString(t));
        }
        // Applied on every successful start, after running is already true.
        applyApolloSpeedLimit();
        logWarn("VDR: V2P Succeed to start!");
        logWarn("use tcn:" + useTcn);
    }

    /**
     * The toggle's four parameters are parsed from strings with built-in defaults. Any parse error
     * or engine failure leaves the engine's limits unset and only logs the problem.
     */
    public final void applyApolloSpeedLimit() {
        IToggle toggle = Apollo.getToggle("vdrsdk_tunnel_speed_limit");
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            try {
                VDRUtils.setSpeedLimit(Float.parseFloat(experiment.getParam("speed_low_limit", "2.78")),
                        Float.parseFloat(experiment.getParam("speed_high_limit", "41.67")),
                        Float.parseFloat(experiment.getParam("speed_percent", "0.9")),
                        Integer.parseInt(experiment.getParam("enable_speed_limit", "0")));
            } catch (Throwable t) {
                logWarn("set Apollo Speed Limit Error");
            }
        } else {
            logWarn("check SpeedLimit apollo toggle.allow=false");
        }
    }

    @Override
    public void updateGps(Location location) {
        // Fixes are ignored before start succeeds and after stop.
        if (location == null) {
            return;
        }
        if (!running) {
            logDebug("VDR: called updateGps but vdr not running");
            return;
        }
        GPSData gps = new GPSData();
        gps.mLon = location.getLongitude();
        gps.mLat = location.getLatitude();
        gps.mAltitude = location.getAltitude();
        gps.mAccuracy = location.getAccuracy();
        gps.mTimestamps = location.getTime();

        // A missing bearing or speed is sent as -1. A bearing of 360 or more is wrapped to 0.
        if (location.hasBearing()) {
            gps.mBearing = location.getBearing();
            if (gps.mBearing >= 360) {
                gps.mBearing = 0;
            }
        } else {
            gps.mBearing = -1;
        }

        if (location.hasSpeed()) {
            gps.mSpeed = location.getSpeed();
        } else {
            gps.mSpeed = -1;
        }

        // Anchors both GPS clocks to the fix time; the accelerometer handler then advances
        // gpsTimeUs between fixes.
        gpsTimeUs = location.getTime() * 1000;
        gpsTimeMs = location.getTime();

        Bundle extras = location.getExtras();
        if (extras != null) {
            // Missing extra keys default to -1. With no extras bundle, GPSData keeps its own field
            // defaults.
            gps.mUseInFixNumber = extras.getInt("didi_fix_satellite_num", -1);
            gps.hdop = extras.getFloat("didi_nmea_gga_hdop", -1);
        }

        // Replaces the fix time set above with the accelerometer-driven clock in milliseconds, so
        // the engine sees GPS on the same timeline as the sensors.
        gps.mTimestamps = timeUs / 1000;
        try {
            VDRUtils.updateGps(gps);
        } catch (Throwable t) {
            logDebug("VDR：updateGps error : " + t.getMessage());
            return;
        }

    }

    @Override
    public void updateFlp(FLPPosition flp) {
        // A null flp throws inside the try, and the catch swallows it.
        if (!running) {
            return;
        }
        try {
            // Stamped with the accelerometer-driven clock, as GPS input is.
            flp.setTimestamp(timeUs / 1000);
            VDRUtils.updateFLP(flp);
        } catch (Throwable t) {
        }
    }

    @Override
    public void setTunnelFlag(int tunnelFlag) {
        // Stored before the engine call, so location-filter reports use it even if the engine call
        // fails.
        this.tunnelFlag = tunnelFlag;
        try {
            VDRUtils.setTunnelStatus(tunnelFlag);
        } catch (Throwable t) {
        }
    }

    @Override
    @Deprecated
    public void setMapPoints(GeoPoint[] points) {

    }

    @Override
    public void setPhoneType(String name) {
        this.phoneType = name;
    }

    @Override
    public void setLinkInfo(VDRLinkInfo linkInfo) {
        try {
            VDRUtils.setMMInfo(linkInfo);
        } catch (Throwable t) {
        }
    }

    @Override
    @Deprecated
    public void onStatusChanged(boolean error, Map<String, String> extra) {

    }

    @Override
    @Deprecated
    public void setSpeedLimitListener(SpeedLimitListener listener) {
    }

    /**
     * Returns null when stopped, before the first fix, or when the engine read fails.
     */
    @Override
    public DidiVDRLocation getLocation() {
        if (!running) {
            return null;
        }
        long ts = 0l, ts_elapsed_realtime = 0l;
        if (gpsTimeMs != 0 && gpsTimeUs != 0) {
            // The record time is the GPS-anchored clock in milliseconds, and the elapsed time is
            // the current boot-based clock.
            ts = gpsTimeUs / 1000;
            ts_elapsed_realtime = SystemClock.elapsedRealtime();
            DidiVDRLocation location = buildLocation(outputChannel, ts, ts_elapsed_realtime);
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    @Override
    public void setSlopeStatus(int status) {
        try {
            VDRUtils.setSlopeStatus(status);
        } catch (Throwable t) {
        }
    }

    /**
     * Custom parameters reach the engine only when the first two are both positive.
     */
    public final void reportPhoneModel() {
        long[] customParams = GlobalSwitch.getCustomParams();
        if (customParams[0] > 0 && customParams[1] > 0) {
            try {
                VDRUtils.setPhoneModelCustomParams(customParams);
                logWarn(String.format("VDR:model: %s, customization: %d, %d", DeviceInfo.getDeviceModel(), customParams[0], customParams[1]));
            } catch (Throwable t) {
                logDebug("VDR: exception when set custom params 4 phone model:\n" + Log.getStackTraceString(t));
                t.printStackTrace();
            }

        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Engine failures anywhere in the reads return null rather than a partial record.
     */
    public final DidiVDRLocation buildLocation(int channel, long ts, long ts_elapsed_realtime) {
        DidiVDRLocation loc = new DidiVDRLocation();
        loc.ts = ts;
        loc.ts_elapsed_realtime = ts_elapsed_realtime;
        loc.v = vdrVersion;

        VDRPosition vdrp;
        CarAttitude ca;
        Speed speed;
        Throwable exception = null;
        try {
            // The attitude and speed reads use the position's longitude/latitude source, so the
            // position must be read first.
            vdrp = VDRUtils.getPosition(channel);
            ca = VDRUtils.getCarAttitude(channel, vdrp.mLonLatSrc);
            speed = VDRUtils.getSpeed(vdrp.mLonLatSrc);
        } catch (Throwable t) {
            exception = t;
            return null;
        }

        // A null position would throw in the calls above and be caught there; null attitude or
        // speed are checked here.
        if (ca == null || speed == null) {
            return null;
        }
        // TCN 输出有效时覆盖朝向和速度
        if (vdrp.mTCNYaw >= 0) {
            ca.mYaw = vdrp.mTCNYaw;
            ca.mYawVDR = vdrp.mTCNYaw;
            ca.mYawSrc = 3;
            ca.mYawConfidence = vdrp.mTCNYawConfidence;
            ca.mYawVDRConfidence = vdrp.mTCNYawConfidence;
        }
        if (vdrp.mTCNSpeed >= 0) {
            speed.mSpeed = vdrp.mTCNSpeed;
            speed.mConfidence = vdrp.mTCNSpeedConfidence;
        }

        // Values are truncated toward zero to two decimals: 123.456 gives 12345 and then 123.45,
        // and -0.567 gives -0.56.
        loc.a[0] = (int) (ca.mYaw * 100) / 100.0f;
        loc.a[1] = (int) (ca.mPitch * 100) / 100.0f;
        loc.a[2] = (int) (ca.mRoll * 100) / 100.0f;
        loc.ac[0] = (int) (ca.mYawConfidence * 100) / 100.0f;
        loc.ac[1] = (int) (ca.mPitchConfidence * 100) / 100.0f;
        loc.ac[2] = (int) (ca.mRollConfidence * 100) / 100.0f;
        loc.as[0] = ca.mYawSrc;
        loc.as[1] = ca.mPitchSrc;
        loc.as[2] = ca.mRollSrc;

        loc.phoa[0] = (int) (ca.mGyroscopeYaw * 100) / 100.0f;
        loc.phoa[1] = (int) (ca.mGyroscopePitch * 100) / 100.0f;
        loc.phoa[2] = (int) (ca.mGyroscopeRoll * 100) / 100.0f;
        loc.phoac[0] = (int) (ca.mGyroscopeYawConfidence * 100) / 100.0f;
        loc.phoac[1] = (int) (ca.mGyroscopePitchConfidence * 100) / 100.0f;
        loc.phoac[2] = (int) (ca.mGyroscopeRollConfidence * 100) / 100.0f;

        // Longitude and latitude are truncated to six decimals through an int, and altitude through a long. This covers longitudes up to
        // ±180, since 180e6 stays below the int limit.
        loc.pos[0] = (int) (vdrp.mLon * 1000000) / (double) (1000000);
        loc.pos[1] = (int) (vdrp.mLat * 1000000) / (double) (1000000);
        // Altitude goes through a long, so large altitudes do not overflow the int cast used for
        // longitude and latitude.
        loc.pos[2] = (long) (vdrp.mAltitude * 1000000) / (double) (1000000);

        loc.poss[0] = vdrp.mLonLatSrc;
        loc.poss[1] = vdrp.mAltitudeSrc;

        loc.posa[0] = (int) (vdrp.mHorizontalAccuracy * 100) / 100.0f;
        loc.posa[1] = (int) (vdrp.mVerticalAccuracy * 100) / 100.0f;

        loc.confidence4Use = vdrp.mConfidence4Use;

        loc.s = (int) (speed.mSpeed * 100) / 100.0f;
        loc.ss = speed.mSrc;
        loc.sc = (int) (speed.mConfidence * 100) / 100.0f;

        int vdrStatus;
        try {
            loc.cs = VDRUtils.getCarState();
            loc.csc = (int) (VDRUtils.getCarStateConfidence() * 100) / 100.0f;
            loc.ps = VDRUtils.getPhoneState();
            loc.psc = (int) (VDRUtils.getPhoneStateConfidence() * 100) / 100.0f;
            loc.tg = VDRUtils.getTimeGapForLastGpsUpdate();
            loc.src = VDRUtils.getVDRStatus();
            // Copied before the clamping loop below, so the bearing fields keep negative or zero
            // values that a[0] loses.
            loc.vdr_bearing = loc.a[0];
            loc.vdr_bearing_confidence = loc.ac[0];

            loc.staticStatus = VDRUtils.getStaticStatus();

            // This angle keeps four decimals instead of two.
            loc.vdr_angle_diff = (int) (VDRUtils.getRelativeDiffAngle(channel) * 10000) / 10000.0f;
            loc.vdr_recall_state = VDRUtils.getRecallState();
            vdrStatus = VDRUtils.getVDRStatus();
            VDRElevatedRoadDecRes elevatedRoadDecRes = VDRUtils.getElevatedRoadDetectionResult();
            // The elevated-road result fills the slope fields, with isElevated narrowed to an int.
            loc.slopeStatus = (int) elevatedRoadDecRes.isElevated;
            loc.slopeStatusConfidence = elevatedRoadDecRes.confidence;
            loc.relativeAltitude = elevatedRoadDecRes.relativeAltitude;
            DidiVDRLocation extraVdrPos = new DidiVDRLocation();
            EKFVdrPosition ekfPostion = VDRUtils.getEKFPostion();
            extraVdrPos.pos[0] = (int) (ekfPostion.mLon * 1000000) / (double) (1000000);
            extraVdrPos.pos[1] = (int) (ekfPostion.mLat * 1000000) / (double) (1000000);
            extraVdrPos.ekfGpsAccuracy = ekfPostion.mGpsAccuracy;
            loc.extraVdrPos = extraVdrPos;
        } catch (Throwable t) {
            exception = t;
            return null;
        }
        // Status 3 triggers a location-filter report with the record's CSV form, the tunnel flag
        // and the channel. The record is still returned.
        if (vdrStatus == 3) {
            final String vdrloc = loc.getCSV();
            logDebug("VDR loc filter : tunnel flag is " + tunnelFlag + ";vdr loc is " + vdrloc);
            Map<String, String> data = new HashMap<>();
            data.put("tf", String.valueOf(tunnelFlag));
            data.put("vdrloc", String.valueOf(vdrloc));
            data.put("channel", String.valueOf(channel));
            VdrReporter.reportLocationFilter(data);
        }

        // After truncation to two decimals, negatives become 0 and an exact 0 becomes 0.01; for
        // example, -0.56 gives 0 and 0.0 gives 0.01.
        for (int i = 0; i < loc.a.length; i++) {
            if (loc.a[i] < 0) {
                loc.a[i] = 0;
            } else if (loc.a[i] < 0.01) {
                loc.a[i] = (float) 0.01;
            }
        }

        for (int i = 0; i < loc.phoa.length; i++) {
            if (loc.phoa[i] < 0) {
                loc.phoa[i] = 0;
            } else if (loc.phoa[i] < 0.01) {
                loc.phoa[i] = (float) 0.01;
            }
        }

        // The first record is written both to the engine's log and to the local logger.
        if (firstUpdate) {
            firstUpdate = false;
            String debugLog = "VDR: first update gps " + loc.toJson();
            try {
                VDRUtils.printSDKLog(debugLog);
            } catch (Throwable t) {

            }
            logDebug(debugLog);
        }
        return loc;
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        // Sensors are unregistered before the engine is released, so callbacks should stop
        // reaching the native calls.
        unregisterSensorListener();
        VDRUtils.releaseDiDiVDR();
        running = false;
        logWarn("VDR: Release VDR!");
        // Clocks are cleared so that a later start begins fresh and getLocation returns null until
        // a new fix.
        resetGaps();
    }

    /**
     * Does nothing when no contract exists, so it can be called repeatedly.
     */
    public final void unregisterSensorListener() {
        if (sensorContract != null) {
            sensorContract.unregister(sensorListener);
            sensorContract = null;
        }
    }

    /**
     * Creates a fresh contract on each call. A failure after creation leaves it set, and the
     * caller clears it with unregisterSensorListener.
     */
    public final boolean registerSensorListener() {
        try {
            sensorContract = SensorListenerContract.create();
            sensorContract.register(sensorListener);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
    //endregion

}
