package base;

import android.content.Context;
import android.content.SharedPreferences;

/** A collection flow's own preferences file. */
public class SharedPrefs {
    private final SharedPreferences preferences;

    public SharedPrefs(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor remove(String key) {
        return preferences.edit().remove(key);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        return preferences.edit().putInt(key, value);
    }
}
