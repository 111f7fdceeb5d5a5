/*
 * Sends a crash-monitor Omega event carrying a thread name with an event tag, the device model and
 * the current time. The event is gated by a per-mille sample rate read from an Apollo toggle.
 * reportEvent is synchronized, while isUploadEnabled, which it calls, can also run unsynchronized
 * from elsewhere.
 */
package flp.stats;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import device.DeviceInfo;

public class CrashMonitorOmega {
    public static final String crashMonitorEventName = "pub_loc_crash_monitor_bt";
    public static final String uploadControlToggle = "loc_crash_monitor_omega_upload_control";
    public static final String eskfThreadName = "eskf_work_thread";
    public static final String v3WorkThreadName = "flp_v3_work_thread";
    public static final String internalThreadName = "flp_internal_thread";
    public static final String sampleKey = "sample";
    public static final int disabledSample = 0;
    public static final int unsetSample = -1;
    /**
     * Holds -1 until Apollo is first read, and afterwards holds the configured rate, or 0 when the
     * toggle is off.
     */
    public static int cachedSampleRate = unsetSample;

    public static synchronized void reportEvent(String threadName, String eventTag) {
        if (isUploadEnabled()) {
            HashMap<String, Object> params = new HashMap<>();
            // The thread name is used as the map key, so each event carries exactly one thread's
            // tag.
            params.put(threadName, eventTag);
            params.put("device_model", DeviceInfo.getDeviceModel());
            params.put("sys_time_stamp_ms", System.currentTimeMillis());
            Omega.trackEvent(crashMonitorEventName, params);
        }
    }

    public static boolean isUploadEnabled() {
        int sampleRate = disabledSample;
        // Apollo is queried only while the cache is unset. A toggle found off caches 0, so later
        // toggle changes are not picked up through this method.
        if (unsetSample == cachedSampleRate) {
            IToggle toggle = Apollo.getToggle(uploadControlToggle);
            if (toggle.allow()) {
                sampleRate = toggle.getExperiment().getParam(sampleKey, disabledSample);
            }
            cachedSampleRate = sampleRate;
        } else {
            sampleRate = cachedSampleRate;
        }
        // A configured sample of -1 also disables uploads, because it equals the unset marker.
        if (sampleRate == disabledSample || unsetSample == sampleRate) {
            return false;
        }
        // For example, a sample of 50 lets roughly 5% of the calls upload.
        return RandomSampler.sampleByPermille(sampleRate);
    }
}
