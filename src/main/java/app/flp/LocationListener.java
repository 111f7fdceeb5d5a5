package app.flp;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

/**
 * Only onFlpLocation and onStatusChanged must be implemented; the other callbacks default to doing
 * nothing.
 */
public interface LocationListener {

    /**
     * Called with a DLocation update
     */
    default void onDidiLocation(DLocation location) {
    }

    /**
     * Called when FLP location is available
     */
    void onFlpLocation(FLPLocation location);

    /**
     * Called when location status changes
     */
    void onStatusChanged(int status);

    /**
     * Called when standard Location is available
     */
    default void onLocationChanged(Location location) {
    }
}
