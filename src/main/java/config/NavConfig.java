package config;

/**
 * Navigation settings the navigation globals set and read.
 */
public final class NavConfig {
    public static boolean legacyFlag;
    public static int navVersion;

    private NavConfig() {
    }
}
