/*
 * Counts the location fixes passed to reportLocation and records each gap of 1.5 s or more between
 * consecutive fix timestamps, keyed by the earlier timestamp. Once the fix timestamps have moved
 * at least 15 minutes past the last upload, it sends the count and the gap map as one Omega event,
 * if GlobalSwitch allows it. It then starts a new period. All state is static and shared by every
 * caller.
 */
package flp.stats;

import com.didi.flp.utils.FlpLogUtils;
import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import driver.DriverOrderState;
import device.DeviceInfo;
import vdr.GlobalSwitch;

/**
 * 每15分钟统计一次定位频率是否正常
 */
public class AlgoLocationOmegaReporter {
    //upload every 15 mins
    public static final long uploadIntervalMs = 15 * 60 * 1000;
    public static final long delayThresholdMs = 1500;
    public static long lastUploadTime = 0;
    public static int locationCount = 0;
    public static long lastLocationTs;
    public static final String receiveEventName = "pub_loc_receive_from_algo_bt";
    public static HashMap<Long, Long> delayMap = new HashMap<>();

    public static void resetTimestamps() {
        lastUploadTime = 0;
        lastLocationTs = 0;
    }

    public static void resetCounters() {
        locationCount = 0;
        delayMap.clear();
    }

    public static void reportLocation(DidiVDRLocation location) {
        locationCount++;
        // The lastLocationTs > 0 check skips the first fix after resetTimestamps. Example: the
        // previous fix is 1000 and this one is 3000, so the delay of 2000 reaches the threshold
        // and the map gains {1000=2000}.
        long delayMs = location.ts - lastLocationTs;
        if (lastLocationTs > 0 && delayMs >= delayThresholdMs) {
            delayMap.put(lastLocationTs, delayMs);
        }
        lastLocationTs = location.ts;
        // The first fix after a reset only sets the upload baseline, but it stays counted in
        // locationCount.
        if (lastUploadTime == 0L) {
            FlpLogUtils.log("LocRecAlgoOmegaUtils lastOmegaUploadTime is zero,not upload" + location.ts);
            lastUploadTime = location.ts;
            return;
        }
        // Elapsed time is measured between fix timestamps, not by the system clock.
        if (location.ts - lastUploadTime < uploadIntervalMs) {
            return;
        }
        if (GlobalSwitch.isEnabled()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("loc_total_count", locationCount);
            if (!delayMap.isEmpty()) {
                params.put("delay_info_array", delayMap.toString());
            }
            params.put("device_model", DeviceInfo.getDeviceModel());
            params.put("order_id", DriverOrderState.orderId);
            params.put("driver_state", DriverOrderState.driverState);
            params.put("is_back_ground", DeviceInfo.isBackground());
            Omega.trackEvent(receiveEventName, params);
        }
        // The baseline and counters are reset even when the switch is off, so data from a disabled
        // period is dropped rather than carried into the next upload.
        lastUploadTime = location.ts;
        resetCounters();
    }
}
