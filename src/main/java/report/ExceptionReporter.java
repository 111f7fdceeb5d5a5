package report;

import android.util.Log;

/**
 * Reports a caught exception; here it goes to the log.
 */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void report(Throwable t) {
        Log.e("ExceptionReporter", String.valueOf(t), t);
    }
}
