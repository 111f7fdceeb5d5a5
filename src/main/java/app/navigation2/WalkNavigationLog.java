/*
 * Writes tagged info lines for walk navigation through one shared logger and drops null or empty
 * messages.
 */
package app.navigation2;

import android.text.TextUtils;

import com.didi.sdk.logging.LoggerFactory;
import logging.Logger;

public class WalkNavigationLog {
    public static final String LOG_TAG = "WalkNavigationLine";
    public static final Logger logger = LoggerFactory.getLogger(LOG_TAG);

    public static void logLine(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // Checked in case the logger factory returned null.
        if (logger != null) {
            logger.info("[%s]: %s", "WALK_NAVIGATION_LINE", s);
        }
    }
}
