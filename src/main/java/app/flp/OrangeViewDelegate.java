/*
 * Provides the fallback presenter, whose only real work is location delivery. dispatchLocation
 * copies each incoming Location, runs its longitude and latitude through CoordinateConverter and
 * hands the copy to the listener's onLocationChanged. setLocationListener supplies that listener,
 * setCurrentState and getState share the state field, and setLogger installs a process-wide
 * logger. Every other presenter method is an empty body or returns a fixed value.
 */
package app.flp;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;

import com.didi.flp.utils.FlpLogUtils;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;

import ly.CoordinateConverter;
import vdr.Logger2;

/**
 * Default OrangePresenter used when v3 is disabled.
 * Keeps a LocationListener and forwards converted locations to it.
 */
public class OrangeViewDelegate extends OrangePresenter {

    public LocationListener listener;
    /**
     * Starts at -1, which matches none of the STATE_ constants, until setCurrentState is called.
     */
    public int state = -1;

    @Override
    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores its argument, so only setCurrentState changes what getState reports.
     */
    @Override
    public void setState(int state) {
    }

    @Override
    public void setCurrentState(int state) {
        this.state = state;
    }

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public void setAccuracy(int accuracy) {
    }

    @Override
    public void setDebugLevel(int level) {
    }

    @Override
    public void setSessionId(String sessionId) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void reset() {
    }

    /**
     * Reports false at all times, because start and stop keep no running flag.
     */
    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void onSensorStatus(int status) {
    }

    @Override
    public void onRawData(byte[] rawData) {
    }

    @Override
    public void onWifiLocation(DidiWifiLocation location) {
    }

    @Override
    public void onVdrLinkInfo(VDRLinkInfo vdrLinkInfo) {
    }

    /**
     * Always null, because onVdrLinkInfo discards what it receives.
     */
    @Override
    public VDRLinkInfo getVdrLinkInfo() {
        return null;
    }

    @Override
    public void setLegacyRequester(NetLocationProvider.LocationRequester requester) {
    }

    @Override
    public void onNmea(long timestamp, String nmea) {
    }

    @Override
    public void onLocation(Location location) {
    }

    @Override
    public void onGnssStatusChanged(GnssStatus gnssStatus, long timestamp) {
    }

    @Override
    public void onEvent(int eventId, String eventName, String eventData) {
    }

    @Override
    public void onTrackPoints(GeoPoint[] points) {
    }

    @Override
    public void onLegacyGpsStatus(GpsStatus gpsStatus, long timestamp) {
    }

    @Override
    public void onTimestamps(long[] timestamps, long baseTimestamp) {
    }

    /**
     * The caller's Location is never changed, because only the copy has its coordinates rewritten.
     * With no listener set, the update is dropped before any copy is made.
     */
    @Override
    public void dispatchLocation(Location location) {
        if (listener != null) {
            // copy before converting the coordinates
            Location cloned = null;
            // On API 25 and below, a failure in the copy constructor is logged at debug level and
            // leaves cloned null, so that update is silently skipped. On newer releases the same
            // exception reaches the caller.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                try {
                    cloned = new Location(location);
                } catch (Exception e) {
                    Logger2.getInstance().debug("cloneLocation fail:" + e.getMessage());
                }
            } else {
                cloned = new Location(location);
            }
            if (cloned != null) {
                // The converter gets longitude, latitude and altitude and returns an array read as
                // index 0 longitude and index 1 latitude. Altitude is not written back, so the
                // copy keeps its original altitude.
                double[] converted = CoordinateConverter.convert(
                        cloned.getLongitude(), cloned.getLatitude(), cloned.getAltitude());
                cloned.setLongitude(converted[0]);
                cloned.setLatitude(converted[1]);
                // Only onLocationChanged is called here, never onFlpLocation. It is a no-op
                // default unless the listener overrides it.
                listener.onLocationChanged(cloned);
            }
        }
    }

    @Override
    public void setInterval(long interval) {
    }

    @Override
    public void updateConfig(boolean v, Map<String, String> m) {
    }

    @Override
    public void setLogger(FlpLogger logger) {
        // Writes a static field, so the logger is shared by every user of FlpLogUtils rather than
        // held by this instance.
        FlpLogUtils.logger = logger;
    }
}
