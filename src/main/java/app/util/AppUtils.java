package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.model.TimeStampedData;

import java.util.Iterator;
import java.util.Queue;

/** The security tracker's stored values and sample queues. */
public final class AppUtils {
    private static final String PREFS = "security_tracker";

    public static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getSharedPrefsEditor(Context context) {
        return getSharedPrefs(context).edit();
    }

    /** Drops the samples older than expiryMillis; a non-positive expiry keeps them all. */
    public static <T extends TimeStampedData> void removeExpired(Queue<T> items, long expiryMillis) {
        if (expiryMillis <= 0) {
            return;
        }
        long oldest = System.currentTimeMillis() - expiryMillis;
        for (Iterator<T> it = items.iterator(); it.hasNext(); ) {
            if (it.next().getTimeStamp() < oldest) {
                it.remove();
            }
        }
    }
}
