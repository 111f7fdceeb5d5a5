/*
 * Sends message-center logging through one shared logger obtained under the "MessageCenter" tag
 * when the class loads; each static method forwards its text unchanged at the matching level.
 */
package app.message2;

import com.didi.sdk.logging.LoggerFactory;

import logging.Logger;

public class MessageLog {
    public static Logger logger;

    static {
        MessageLog.logger = LoggerFactory.getLogger("MessageCenter");
    }
    public static void info(String msg) {
        logger.info(msg);
    }

    public static void debug(String msg) {
        logger.debug(msg);
    }

    public static void warn(String msg) {
        logger.warn(msg);
    }

    public static void error(String msg) {
        logger.error(msg);
    }
}
