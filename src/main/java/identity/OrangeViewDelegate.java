package identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.AppProvider;

import java.util.UUID;

/**
 * The app's install-wide random id (suuid), made once and kept in preferences.
 */
public final class OrangeViewDelegate {

    private static final String KEY = "suuid";

    private OrangeViewDelegate() {
    }

    public static synchronized String getSuuid() {
        Context context = AppProvider.getInstance().getAppContext();
        SharedPreferences prefs = context.getSharedPreferences("identity", Context.MODE_PRIVATE);
        String suuid = prefs.getString(KEY, null);
        if (suuid == null) {
            suuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, suuid).apply();
        }
        return suuid;
    }
}
