/*
 * Fetches the city list from the common server through RpcService2 and caches it as JSON in
 * private SharedPreferences named after this class. The cache key embeds the app version name and
 * code. After an upgrade the old entry is therefore no longer read, and getCachedCities returns
 * null until saveCachedCities runs again.
 */
package app.city;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.util.SystemUtil;
import com.google.gson.Gson;
import com.sdk.address.util.AddressUtils;
import com.sdk.address.util.ServerUrls;
import com.sdk.poibase.model.city.RpcCities;

import java.util.HashMap;

import app.poi.BaseSource;
import app.poi.ResultCallback;
import service.RpcService2;

public class CityRepositoryImpl extends BaseSource implements CityRepository {

  public final String cacheKey = "cityListKey_of_" + SystemUtil.getVersionName() + "_" + SystemUtil.getVersionCode();

  public CityRepositoryImpl(Context context) {
    super(context);
  }

  @Override
  public void fetchCities(int localVersion, int versionFlag, ResultCallback<RpcCities> resultCallback) {
    // 获取城市数据
    HashMap<String, Object> params = new HashMap<String, Object>();
    // The params are wrapped by AddressUtils.buildParams before the call, and the result or
    // failure goes to resultCallback; access_key_id is sent only when versionFlag is positive.
    params.put("if_version", 1);
    params.put("getcity_version", localVersion);
    if (versionFlag > 0) {
      params.put("access_key_id", 27);
    }

    getService(RpcService2.class, ServerUrls.getCommonBaseUrl())
        .getCities(AddressUtils.buildParams(getContext(), params), resultCallback);
  }

  @Override
  public RpcCities getCachedCities() {
    try {
      SharedPreferences sharedPreferences = getContext().getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
      // A missing entry gives a null string, which Gson turns into null; malformed JSON or any
      // other exception also returns null.
      String cacheJson = sharedPreferences.getString(cacheKey, null);
      return new Gson().fromJson(cacheJson, RpcCities.class);
    } catch (Exception ignore) {
      return null;
    }
  }

  @Override
  public void saveCachedCities(RpcCities rpcCities) {
    try {
      // apply() writes asynchronously, and any failure here, such as a serialization error, is
      // swallowed.
      getContext().getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE)
          .edit().putString(cacheKey, new Gson().toJson(rpcCities))
          .apply();
    } catch (Exception ignore) {

    }
  }
}
