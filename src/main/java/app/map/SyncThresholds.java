package app.map;

/**
 * Thresholds for the sync-departure sensing: a threshold type is a time in minutes, turned into
 * the unit that SensingTypeChecker compares (distance in metres over speed in km/h).
 */
public class SyncThresholds {
    public static double thresholdFor(int minutes) {
        return minutes * 60 / 3.6d;
    }
}
