package poistore;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The home and company addresses, kept in the app's preferences; each change is told to the
 * listeners.
 */
public class PoiRepository {
    private static final String HOME = "home";
    private static final String COMPANY = "company";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private final List<HomeCompanyListener> listeners = new CopyOnWriteArrayList<>();

    PoiRepository(Context context) {
        prefs = context.getSharedPreferences("poistore", Context.MODE_PRIVATE);
    }

    public void addListener(HomeCompanyListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(HomeCompanyListener listener) {
        listeners.remove(listener);
    }

    public RpcPoi getHomePoi() {
        return read(HOME);
    }

    public RpcPoi getCompanyPoi() {
        return read(COMPANY);
    }

    public void setHomePoi(RpcPoi poi) {
        prefs.edit().putString(HOME, gson.toJson(poi)).apply();
        for (HomeCompanyListener l : listeners) l.onHomePoiChanged(poi);
    }

    public void setCompanyPoi(RpcPoi poi) {
        prefs.edit().putString(COMPANY, gson.toJson(poi)).apply();
        for (HomeCompanyListener l : listeners) l.onCompanyPoiChanged(poi);
    }

    public void clearHomePoi() {
        prefs.edit().remove(HOME).apply();
        for (HomeCompanyListener l : listeners) l.onHomePoiCleared();
    }

    public void clearCompanyPoi() {
        prefs.edit().remove(COMPANY).apply();
        for (HomeCompanyListener l : listeners) l.onCompanyPoiCleared();
    }

    public boolean isBackupServer() {
        return prefs.getBoolean("backup_server", false);
    }

    public void setBackupServer(boolean backup) {
        prefs.edit().putBoolean("backup_server", backup).apply();
    }

    private RpcPoi read(String key) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, RpcPoi.class);
    }
}
