package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** Keeps each url's {@link DownloadInfo} in the shared preferences file "upgrade_download". */
public class DownloadDao {

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public DownloadDao(Context context) {
        prefs = context.getSharedPreferences("upgrade_download", Context.MODE_PRIVATE);
    }

    public DownloadInfo get(String url) {
        String json = prefs.getString(url, null);
        return json == null ? null : gson.fromJson(json, DownloadInfo.class);
    }

    public void save(DownloadInfo info) {
        prefs.edit().putString(info.url, gson.toJson(info)).apply();
    }

    public void delete(String url) {
        prefs.edit().remove(url).apply();
    }
}
