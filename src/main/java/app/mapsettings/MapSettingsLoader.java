package app.mapsettings;

/**
 * Loads the map settings for a host; what it loads comes back through its Callback.
 */
public interface MapSettingsLoader {

    /** Where loaded map settings are delivered. */
    interface Callback {
    }
}
