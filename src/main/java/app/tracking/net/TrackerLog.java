package app.tracking.net;

import nav.utils.AppLog;

/** The network tracker's log. */
public final class TrackerLog {
    public static void info(String tag, String msg) {
        AppLog.info(tag, msg);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        AppLog.error(tag, msg, throwable);
    }
}
