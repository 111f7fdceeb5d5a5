/*
 * Static helpers logging through one shared logger at info or debug level, taking plain or
 * String.format messages.
 */
package app.util2;

import com.didi.sdk.logging.LoggerFactory;
import logging.Logger;

public class LogUtils2 {

    public static final Logger logger = LoggerFactory.getLogger("Rabbit", "Carrot_Log");

    public static void logFormatted(String methodName, String format, Object... args) {
        // Formatting runs before logging, so a pattern that mismatches args throws here.
        logger.info(methodName, String.format(format, args));
    }

    public static void logMessage(String methodName, String message) {
        // Only this helper merges name and message, joined by two spaces, into one argument.
        logger.info(methodName + "  " + message);
    }

    public static void logFormattedTagged(String methodName, String format, Object... args) {
        logger.debug(methodName, String.format(format, args));
    }

    public static void logTagged(String methodName, String message) {
        logger.debug(methodName, message);
    }

}
