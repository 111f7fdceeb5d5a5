package com.didi.sdk.logging;

import android.util.Log;

import java.util.IllegalFormatException;

import logging.Logger;

/**
 * Makes loggers that write through android.util.Log with the logger's name as tag.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        return new AndroidLogger(name);
    }

    /**
     * The group (a log file name elsewhere) has no place in logcat; the name is the tag.
     */
    public static Logger getLogger(String group, String name) {
        return new AndroidLogger(name);
    }

    static final class AndroidLogger implements Logger {
        private final String tag;

        AndroidLogger(String tag) {
            this.tag = tag;
        }

        @Override
        public void debug(String msg, Object... args) {
            write(Level.DEBUG, msg, args);
        }

        @Override
        public void info(String msg, Object... args) {
            write(Level.INFO, msg, args);
        }

        @Override
        public void warn(String msg, Object... args) {
            write(Level.WARN, msg, args);
        }

        @Override
        public void error(String msg, Object... args) {
            write(Level.ERROR, msg, args);
        }

        private void write(Level level, String msg, Object... args) {
            Log.println(level.priority, tag, format(msg, args));
        }
    }

    static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        StringBuilder text = new StringBuilder();
        int used = 0;
        if (msg != null && msg.contains("%")) {
            try {
                text.append(String.format(msg, args));
                used = args.length;
            } catch (IllegalFormatException e) {
                text.append(msg);
            }
        } else {
            text.append(msg);
        }
        for (int i = used; i < args.length; i++) {
            text.append(' ').append(args[i]);
        }
        return text.toString();
    }
}
