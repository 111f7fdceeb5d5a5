/*
 * Declares the contract for a location source: setup with a context, tracking, reading cached
 * DIDILocation entries, and requesting, caching or removing data through a callback with a request
 * id.
 */
package app.location2;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.List;

public interface LocationProvider {

    void init(Context context);

    void startTracking();

    String getSource();

    void updateData(StatusListener callback, long requestId);

    DIDILocation getLastLocation();

    List<DIDILocation> getLocations(int count);

    void clearCache();

    void cacheData(StatusListener callback, long requestId);

    boolean isReady();

    void removeData(StatusListener callback);
}
