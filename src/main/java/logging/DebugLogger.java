package logging;

import com.didi.sdk.logging.LoggerFactory;

/**
 * Debug lines for one tag, written through LoggerFactory's logger of that name.
 */
public final class DebugLogger {
    private final Logger logger;

    private DebugLogger(String tag) {
        logger = LoggerFactory.getLogger(tag);
    }

    public static DebugLogger forTag(String tag) {
        return new DebugLogger(tag);
    }

    public void log(String msg) {
        logger.debug(msg);
    }
}
