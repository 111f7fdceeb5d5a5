package logging;

/**
 * Where the navigation's logs go and the key they are reported under.
 */
public final class LogConfig {
    public static volatile String logPath;
    public static volatile String omegaKey;

    private LogConfig() {
    }

    public static void setLogPath(String path) {
        logPath = path;
    }

    public static void setOmegaKey(String key) {
        omegaKey = key;
    }
}
