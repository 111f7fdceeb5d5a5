package domain.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The domain service's stored values (SharedPreferences "domain_service"). */
public final class StatusListener {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("domain_service", Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        Object value = prefs(context).getAll().get(key);
        return value == null ? defaultValue : value;
    }
}
