package app.share.log;

import android.util.Log;

/** Writes the share handlers' log lines. */
public class ShareLogger {
    public void log(String message) {
        Log.i("Share", message);
    }
}
