package nav;

import nav.utils.AppLog;

/**
 * Reports whether a recent fix of a provider was fresh enough to use.
 */
public final class LocationReporter {
    private LocationReporter() {
    }

    public static void report(String provider, String effective) {
        AppLog.info("LocationReporter", "provider=" + provider + " effective=" + effective);
    }
}
