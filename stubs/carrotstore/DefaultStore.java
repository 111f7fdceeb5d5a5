package carrotstore;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the network SDK's store: SharedPreferences "carrot_store". */
public class DefaultStore implements carrotcore.Store {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("carrot_store", Context.MODE_PRIVATE);
    }

    @Override
    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public String get(String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }
}
