package app.map;

/**
 * Thresholds for the destination and other sensing types, in the same unit as SyncThresholds.
 */
public class SensingThresholds {
    public static double thresholdFor(int minutes) {
        return SyncThresholds.thresholdFor(minutes);
    }
}
