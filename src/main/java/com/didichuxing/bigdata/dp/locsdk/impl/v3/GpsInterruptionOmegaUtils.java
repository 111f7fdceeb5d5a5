/*
 * Takes GPS status snapshots and reports GPS provider status and GPS interruption events through
 * Omega. recordGpsStatus reads device, order and satellite state into the public static fields and
 * stores a summary string in interruptionHistory, keyed by the time it was recorded.
 * checkInterruption compares each GPS fix time with the previous one. When the gap exceeds
 * interruptionThresholdSec, it sends an event carrying fresh readings and the stored snapshots.
 * All state is static and shared. interruptionHistory, interruptionThresholdSec and appContext
 * must be set from outside before snapshots are stored or interruptions are detected.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.didichuxing.bigdata.dp.locsdk.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.Utils;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.cache.BoundedSizeMapCache;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

import app.memory.MemoryInfoUtils;

import device.DeviceInfo;

import vdr.GlobalSwitch;

/**
 * GPS 中断及 provider 状态的埋点上报工具
 */
public class GpsInterruptionOmegaUtils {

    public static double gpsSignalDb = -1.0;
    public static float gpsSignalLevel = -1.0f;
    public static int fixLocSatelliteNum = -1;
    public static float fixLocGpsSignalLevel = -1.0f;
    public static int totalSatelliteNum = -1;
    public static String statusMessage = "";

    /**
     * These two fields are not assigned in this class. Whatever values they hold are copied into
     * each snapshot and each interruption event.
     */
    public static String gpsProviderString = "";
    public static String gpsProviderStatus = "";

    /**
     * -2 means the value has not been read yet. recordGpsStatus also writes -2 to locSwitchLevel
     * when appContext is null.
     */
    public static int locSwitchLevel = -2;
    public static int tunnelStatus = -2;
    public static int driverState = -1;

    /**
     * Fix time in milliseconds of the previous location checked by checkInterruption. While it is
     * 0 no gap is measured, so the first fix never reports.
     */
    public static long lastGpsTime = 0;
    public static double usedVmSize = -1;
    /**
     * Gap limit in seconds. While it stays at the initial -1 (or any value of 0 or less),
     * interruption detection never fires.
     */
    public static double interruptionThresholdSec = -1;
    public static boolean isBackground = false;
    public static boolean isEskfVersion = false;
    public static String orderId = "";
    public static Context appContext = null;

    /**
     * Each key is System.currentTimeMillis() at the moment recordGpsStatus ran. While this is
     * null, no snapshots are stored and interruption events carry no history.
     */
    public static BoundedSizeMapCache<Long, String> interruptionHistory; // 按记录时间保存的GPS状态快照

    public static final int PROVIDER_ENABLED = 1;
    public static final int TUNNEL_FLAG = 2;
    public static final int ZERO_VALUE = 0;
    public static final int UNKNOWN_VALUE = -1;
    public static final String GPS_PROVIDER_STATUS_EVENT = "pub_gps_provider_status_bt";
    public static final String GPS_INTERRUPTION_EVENT = "pub_gps_interruption_bt";

    /**
     * 记录GPS状态metric
     */
    public static void recordGpsStatus() {
        // With no history cache, the whole snapshot is skipped, including the refresh of the
        // public fields below.
        if (interruptionHistory != null) {
            isBackground = DeviceInfo.isBackground();
            usedVmSize = getUsedVmSize();
            isEskfVersion = GlobalSwitch.isEskfVersion();
            orderId = FLPManager.orderId;
            driverState = FLPManager.driverState;
            if (appContext != null) {
                locSwitchLevel = Utils.getLocationSwitchLevel(appContext);
            } else {
                locSwitchLevel = -2;
            }
            tunnelStatus = FLPManager.getInstance().getTunnelStatus();
            fixLocSatelliteNum = GpsManager.getInstance().getFixLocSatelliteNum();
            totalSatelliteNum = GpsManager.getInstance().getTotalSatelliteNum();
            gpsSignalLevel = GpsManager.getInstance().getGpsSignalLevel();
            fixLocGpsSignalLevel = GpsManager.getInstance().getFixLocGpsSignalLevel();
            // Packs the snapshot into one comma-separated key:value string. The same key names are
            // used as the interruption event parameters.
            statusMessage = "gps_provider_status:" + gpsProviderStatus
                    + ",gps_provider_string:" + gpsProviderString
                    + ",is_back_ground:" + isBackground
                    + ",used_vm_size:" + usedVmSize
                    + ",is_eskf_version:" + isEskfVersion
                    + ",order_id:" + orderId
                    + ",driver_state:" + driverState
                    + ",loc_switch_level:" + locSwitchLevel
                    + ",is_tunnel:" + tunnelStatus
                    + ",fix_loc_satellite_num:" + fixLocSatelliteNum
                    + ",gps_signal_level:" + gpsSignalLevel
                    + ",total_satellite_num:" + totalSatelliteNum
                    + ",fix_loc_gps_signal_level:" + fixLocGpsSignalLevel;
            interruptionHistory.put(System.currentTimeMillis(), statusMessage);
        }
    }

    // 获取已用虚拟机堆内存（MB，保留两位小数）
    public static double getUsedVmSize() {
        // Converts bytes to MB and then rounds to two decimals. For example, 1,500,000 bytes gives
        // 1.4305 MB, which times 100 is 143.05, rounds to 143, and returns 1.43.
        double vmHeapSizeUsedMB = MemoryInfoUtils.getUsedVmHeapSize() / 1024.0 / 1024.0;
        vmHeapSizeUsedMB = Math.round(vmHeapSizeUsedMB * 100) / 100.0;
        return vmHeapSizeUsedMB;
    }

    /**
     * 上报GPS状态
     *
     * @param gpsProviderString GPS状态描述类型
     * @param gpsProviderStatus GPS状态
     */
    public static void reportGpsProviderStatus(String gpsProviderString, String gpsProviderStatus) {
        // Nothing is built or sent unless ApolloProxy.isGpsOmegaEnabled() returns true.
        if (ApolloProxy.isGpsOmegaEnabled()) {
            Map<String, Object> omegaParams = new HashMap<>();
            omegaParams.put("gps_provider_string", gpsProviderString);
            omegaParams.put("gps_provider_status", gpsProviderStatus);
            omegaParams.put("device_model", DeviceInfo.getDeviceModel());
            omegaParams.put("is_eskf_version", GlobalSwitch.isEskfVersion());
            omegaParams.put("order_id", FLPManager.orderId);
            omegaParams.put("driver_state", FLPManager.driverState);
            omegaParams.put("is_back_ground", DeviceInfo.isBackground());
            omegaParams.put("build_version_sdk_int", Build.VERSION.SDK_INT);
            Omega.trackEvent(GPS_PROVIDER_STATUS_EVENT, omegaParams);
        }
    }

    /**
     * 检查GPS是否发生中断
     */
    public static void checkInterruption(Location gps) {
        //高频定位且非隧道时才检测
        if (GpsManager.getInstance().getIntervalModeValue() == DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY.getValue()
                && FLPManager.getInstance().getTunnelStatus() != TUNNEL_FLAG) {
            // A null location returns before lastGpsTime changes, so the next real fix is still
            // measured against the previous one. Outside high-frequency mode or in a tunnel,
            // lastGpsTime is not updated at all. The first fix after such a period is therefore
            // measured across the whole pause.
            if (gps == null) {
                return;
            }

            // Gap between this fix and the previous one, in milliseconds. For example, with a
            // threshold of 10, a previous time of 1,000,000 and a new time of 1,012,000, the gap
            // is 12,000, which exceeds 10,000 and triggers a report.
            long gpsInterruptionTime = gps.getTime() - lastGpsTime;
            // The gap is reported only when a previous fix exists, a positive threshold is set,
            // and the gap exceeds the threshold converted to milliseconds.
            if (lastGpsTime > 0 && interruptionThresholdSec > 0 && gpsInterruptionTime > interruptionThresholdSec * 1000) {
                if (ApolloProxy.isGpsOmegaEnabled()) {
                    // 通过omega上报GPS发生中断的metric埋点
                    Map<String, Object> omegaParams = new HashMap<>();
                    omegaParams.put("gps_provider_status", gpsProviderStatus);
                    omegaParams.put("gps_provider_string", gpsProviderString);
                    if (interruptionHistory != null) {
                        // Attaches the stored snapshots as a single string, so the event shows GPS
                        // state over the run-up to the gap.
                        omegaParams.put("gps_status_interruption_period", interruptionHistory.toString());
                    }
                    omegaParams.put("gps_interruption_time", gpsInterruptionTime);
                    omegaParams.put("last_gps_time", lastGpsTime);
                    omegaParams.put("is_eskf_version", GlobalSwitch.isEskfVersion());
                    omegaParams.put("build_version_sdk_int", Build.VERSION.SDK_INT);
                    omegaParams.put("device_model", DeviceInfo.getDeviceModel());
                    omegaParams.put("is_back_ground", DeviceInfo.isBackground());
                    omegaParams.put("driver_state", FLPManager.driverState);
                    omegaParams.put("order_id", FLPManager.orderId);
                    omegaParams.put("used_vm_size", getUsedVmSize());
                    omegaParams.put("loc_switch_level", Utils.getLocationSwitchLevel(appContext));
                    omegaParams.put("is_tunnel", FLPManager.getInstance().getTunnelStatus());
                    omegaParams.put("fix_loc_satellite_num", GpsManager.getInstance().getFixLocSatelliteNum());
                    omegaParams.put("gps_signal_level", GpsManager.getInstance().getGpsSignalLevel());
                    omegaParams.put("total_satellite_num", GpsManager.getInstance().getTotalSatelliteNum());
                    omegaParams.put("fix_loc_gps_signal_level", GpsManager.getInstance().getFixLocGpsSignalLevel());
                    Omega.trackEvent(GPS_INTERRUPTION_EVENT, omegaParams);
                }
            }
            // The time is updated whether or not an event was sent, so each gap is measured only
            // between consecutive fixes.
            lastGpsTime = gps.getTime();
        }
    }

    /**
     * A null context is ignored, and any earlier context stays in place.
     */
    public static void setAppContext(Context context) {
        if (context == null) {
            return;
        }
        GpsInterruptionOmegaUtils.appContext = context;
    }
}
