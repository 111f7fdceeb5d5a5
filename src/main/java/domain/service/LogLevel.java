package domain.service;

/**
 * Levels rise with severity, from 0 for VERBOSE to 4 for ERROR.
 */
public class LogLevel {
    public static final int VERBOSE = 0; // detail
    public static final int DEBUG = 1;   // debug info
    public static final int INFO = 2;    // general info
    public static final int WARN = 3;    // warning
    public static final int ERROR = 4;   // error and exception
}
