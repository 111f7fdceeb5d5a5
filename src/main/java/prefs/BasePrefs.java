/*
 * Base class for one named SharedPreferences file each: the constructor opens the file named by
 * the subclass, or by the class's simple name when that name is empty, and keeps a single editor
 * for it. The typed readers pass straight to the preferences and return the caller's default for
 * absent keys.
 */
package prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.TextUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BasePrefs {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    @SuppressLint("CommitPrefEdits")
    public BasePrefs(Context context) {
        // Called from this constructor before subclass fields are initialised, so overrides should
        // return a constant, not a field.
        String prefsName = getPrefsName();
        if (TextUtil.isEmpty(prefsName)) {
            prefsName = getClass().getSimpleName();
        }
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public abstract String getPrefsName();

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void clear() {
        editor.clear();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
