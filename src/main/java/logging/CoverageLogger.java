package logging;

import android.util.Log;

/** The coverage reporter's log. */
public final class CoverageLogger {
    private static final CoverageLogger INSTANCE = new CoverageLogger();

    public static CoverageLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
