/*
 * Exposes the current Location and city id, with add and remove registration for location and city
 * change listeners.
 */
package app.swarm.api;

import android.location.Location;

/**
 * Provides access to the locations.
 */
public interface LocationService {
    Location getLocation();
    String getCityId();

    void addLocationListener(LocationListener listener);

    void removeLocationListener(LocationListener listener);

    void addCityListener(CityListener listener);

    void removeCityListener(CityListener listener);
}
