package app.flp;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

/**
 * Base for network location sources; a subclass is handed a LocationRequester and reports through
 * it rather than exposing results directly.
 */
public abstract class NetLocationProvider {

    /**
     * Zero marks success; any other code is reported through NetLocationListener.onError.
     */
    public static final int RESULT_OK = 0;

    /**
     * NetLocationListener interface
     */
    public interface NetLocationListener {
        /**
         * Called when network locations are available
         */
        void onNetLocations(long type, List<NetLocation> locations);

        /**
         * Called when an error occurs
         */
        void onError(int code);
    }

    /**
     * LocationRequester interface
     */
    public interface LocationRequester {
        /**
         * Called when location is requested
         */
        void onLocation(long type, Location location);

        /**
         * Called to add a location listener
         */
        void addListener(NetLocationListener listener);
    }

    /**
     * Sets the location requester
     */
    public abstract void setRequester(LocationRequester requester);
}
