package logging;

import android.util.Log;

/**
 * Logs a line of a module: the module and tag make the log tag.
 */
public final class ModuleLogger {

    private ModuleLogger() {
    }

    public static void log(String module, String tag, String msg) {
        Log.i(module + "-" + tag, msg);
    }
}
