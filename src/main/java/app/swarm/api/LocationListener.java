/*
 * Callback invoked with a LocationChangeEvent for location updates.
 */
package app.swarm.api;

import com.didichuxing.swarm.toolkit.LocationChangeEvent;

/**
 * Receives location update notifications.
 */
public interface LocationListener {
    void onLocationChanged(LocationChangeEvent e);
}
