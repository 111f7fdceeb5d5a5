/*
 * Defines the presenter contract for fused location work: lifecycle control, state, configuration,
 * and entry points for raw GNSS, NMEA, Wi-Fi, VDR and track data. A single shared instance is
 * created lazily by getInstance, which picks the v3 implementation or OrangeViewDelegate from a
 * remote config flag. Callers obtain that instance first, then set a listener and logger and feed
 * data in through the on-methods.
 */
package app.flp;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.flp.utils.ApolloProxy;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.Map;

public abstract class OrangePresenter {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_GPS = 1;
    public static final int TYPE_VDR = 6;
    public static final int PRIORITY_HIGH = 4;
    public static final int PRIORITY_LOW = 0;
    public static final int PRIORITY_MEDIUM = 1;

    // Singleton instance
    public static volatile OrangePresenter instance;

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_PAUSED = 2; // Same as active
    public static final int STATE_STOPPED = 3;
    public static final int STATE_ERROR = 5;

        /**
         * Uses double-checked locking on the class object, so the implementation is chosen exactly
         * once per process. The context is passed only to the v3 presenter and is ignored on every
         * later call, so a config flag that changes after the first call does not switch
         * implementations.
         */
        public static OrangePresenter getInstance(Context context) {
            // Checking before locking lets every call after creation return without taking the
            // lock.
            if (instance == null) {
                synchronized (OrangePresenter.class) {
                    // Checking again inside the lock stops a second thread that was waiting on the
                    // lock from replacing the instance the first thread just built; the volatile
                    // field lets readers outside the lock see the finished object.
                    if (instance == null) {
                        // Check config: if useV3 is enabled, return v3 implementation
                        if (ApolloProxy.getInstance().isV3Enabled()) {
                            instance = new com.didi.flp.v3.V3Presenter(context);
                            LogHelper.logger.info("[FusionLocationProvider] getInstance => v3");
                        } else {
                            // Otherwise use the default implementation
                            instance = new OrangeViewDelegate();
                            LogHelper.logger.info("[FusionLocationProvider] getInstance => Default");
                        }
                    }
                }
            }
            // Any later caller, with any context, gets this same object back.
            return instance;
        }

    public abstract void onEvent(int eventId, String eventName, String eventData);

    /**
     * Sets the logger.
     *
     * @param logger FLP logger
     */
    public abstract void setLogger(FlpLogger logger);

    public abstract void setDebugLevel(int level);

    /**
     * Gets the current VDR link info.
     *
     * @return VDR link info, or null if not available
     */
    public abstract VDRLinkInfo getVdrLinkInfo();

    /**
     * Gets current state.
     */
    public abstract int getState();

    /**
     * Sets the location listener.
     */
    public abstract void setLocationListener(LocationListener listener);

    /**
     * Dispatches location updates to listeners.
     */
    public abstract void dispatchLocation(Location location);

    public abstract void onSensorStatus(int status);

    public abstract void pause();

    public abstract void start();

    public abstract void setInterval(long interval);

    public abstract void updateConfig(boolean enabled, Map<String, String> config);

    public abstract void onVdrLinkInfo(VDRLinkInfo vdrLinkInfo);

    public abstract void setState(int state);

    public abstract void setSessionId(String sessionId);

    public abstract void reset();

    /**
     * Sets legacy location requester.
     */
    @Deprecated
    public abstract void setLegacyRequester(NetLocationProvider.LocationRequester requester);

    public abstract boolean isRunning();

    public abstract void onRawData(byte[] rawData);

    public abstract void onLocation(Location location);

    public abstract void setCurrentState(int state);

    public abstract void onNmea(long timestamp, String nmea);

    public abstract void setAccuracy(int accuracy);

    public abstract void stop();

    public abstract void onWifiLocation(DidiWifiLocation location);

    public abstract void onTrackPoints(GeoPoint[] points);

    public abstract void onLegacyGpsStatus(GpsStatus gpsStatus, long timestamp);

    public abstract void onTimestamps(long[] timestamps, long baseTimestamp);

    public abstract void onGnssStatusChanged(GnssStatus gnssStatus, long timestamp);
}
