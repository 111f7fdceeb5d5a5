/*
 * Logging stub: log ignores its tag and message and always returns 0.
 */
package com.didi.security.wireless.adapter;

class LogUtils {
    public LogUtils() {
    }

    public static int log(String tag, String msg) {
        return 0;
    }
}
