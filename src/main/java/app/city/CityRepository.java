/*
 * Fetches the city list by version through a callback, and saves or reads a locally cached copy.
 */
package app.city;

import com.sdk.poibase.model.city.RpcCities;

import app.poi.ResultCallback;

public interface CityRepository {
    void fetchCities(int localVersion, int versionFlag, ResultCallback<RpcCities> resultCallback);

    void saveCachedCities(RpcCities cities);

    RpcCities getCachedCities();
}
