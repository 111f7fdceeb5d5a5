package vdr;

import android.location.Location;

import com.didi.vdr.entity.DidiVDRLocation;
import com.didi.vdr.entity.FLPPosition;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;

import java.util.Map;

/**
 * A VDR location provider: started for a phone type, fed GPS fixes, fused positions and the road
 * (link, tunnel, slope), it gives the dead-reckoned location while it runs.
 */
public abstract class StatusListener {
    public abstract void start();

    public abstract void stop();

    public abstract boolean isRunning();

    public abstract void setPhoneType(String name);

    public abstract void updateGps(Location location);

    public abstract void updateFlp(FLPPosition flp);

    public abstract void setTunnelFlag(int tunnelFlag);

    public abstract void setMapPoints(GeoPoint[] points);

    public abstract void setLinkInfo(VDRLinkInfo linkInfo);

    public abstract void setSlopeStatus(int status);

    public abstract void onStatusChanged(boolean error, Map<String, String> extra);

    public abstract void setSpeedLimitListener(SpeedLimitListener listener);

    /** Null while it doesn't run or before its first GPS fix. */
    public abstract DidiVDRLocation getLocation();
}
