package app.swarm.api;

import com.didichuxing.swarm.toolkit.CityChangeEvent;

/**
 * Receives city update notifications.
 */
public interface CityListener {
    /**
     * Called with each city change event.
     */
    void onCityChanged(CityChangeEvent e);
}
