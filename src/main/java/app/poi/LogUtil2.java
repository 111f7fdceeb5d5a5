package app.poi;

import com.didi.sdk.logging.LoggerFactory;

/**
 * Log lines of the POI and map-picking code, written through LoggerFactory's logger of the tag.
 */
public final class LogUtil2 {
    private LogUtil2() {
    }

    public static void info(String tag, String msg) {
        LoggerFactory.getLogger(tag).info(msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LoggerFactory.getLogger(tag).debug(msg);
    }
}
