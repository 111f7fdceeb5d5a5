/*
 * Gives out loggers through one shared instance, passes logger creation to a logging factory, and
 * reports a fixed INFO level.
 */
package selnonia.logging;

import com.didi.sdk.logging.Level;
import com.didi.sdk.logging.LoggerFactory;

import logging.Logger;

public class LogManager {

    public static LogManager getInstance() {
        return InstanceHolder.getInstance();
    }
    public Level getLevel() {
        return Level.INFO;
    }

    public Logger getNamedLogger(String name, String loggerName) {
        return LoggerFactory.getLogger(name, loggerName);
    }

    public Logger getLogger(String name) {
        return LoggerFactory.getLogger(name);
    }

    /**
     * Holder idiom: the class loader creates INSTANCE once, on the first call to getInstance, with
     * no explicit locking.
     */
    public static final class InstanceHolder {
        public static final LogManager INSTANCE = new LogManager();

        public static LogManager getInstance() {
            return INSTANCE;
        }
    }
}
