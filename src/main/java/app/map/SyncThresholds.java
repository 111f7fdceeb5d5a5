package app.map;

/**
 * Thresholds for the sync-departure sensing: a threshold type is a time in minutes, turned into
 * the unit that SensingTypeChecker compares (distance in metres over speed in km/h).
 */
public class SyncThresholds {
    public static double thresholdFor(int minutes) {
        return minutes * 60 / 3.6d;
    }

    /** The zoom of a named map level ("normal_maplevel", the street level a chosen POI is shown at). */
    public static Float getZoom(String level) {
        return 17f;
    }
}
