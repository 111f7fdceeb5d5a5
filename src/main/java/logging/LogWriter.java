package logging;

import android.util.Log;

/** Writes the voice assistant's tagged log lines through android.util.Log. */
public final class LogWriter {
    private static final LogWriter INSTANCE = new LogWriter();

    public static LogWriter getInstance() {
        return INSTANCE;
    }

    public void write(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
