package app.util;

import app.util2.LogUtils2;

/** AppUtils' log lines, through the tagged logger of LogUtils2. */
final class LogUtils {

    private LogUtils() {
    }

    static void log(String tag, String message) {
        LogUtils2.logTagged(tag, message);
    }
}
