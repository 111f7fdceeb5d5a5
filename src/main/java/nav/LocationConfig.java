package nav;

/**
 * How the navigation takes the driver's position: from the location helper's recent fix (the new
 * way) or the manager's last known one, and how old a recent fix may be.
 */
public final class LocationConfig {
    public static volatile boolean newLocationEnabled;
    public static volatile int validSeconds = 30;

    private LocationConfig() {
    }

    public static boolean isNewLocationEnabled() {
        return newLocationEnabled;
    }

    public static int getValidSeconds() {
        return validSeconds;
    }
}
