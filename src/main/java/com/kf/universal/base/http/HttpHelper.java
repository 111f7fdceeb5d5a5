package com.kf.universal.base.http;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the parameters of a pay request: the base values, then the fields of the request object
 * (a map, or an object read as JSON), which win on the same name.
 */
public class HttpHelper {

    private final Gson gson = new Gson();

    public Map<String, Object> buildParams(Map<String, String> baseParams, Object obj) {
        Map<String, Object> params = new HashMap<>();
        if (baseParams != null) {
            params.putAll(baseParams);
        }
        if (obj instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) obj).entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    params.put(e.getKey().toString(), e.getValue());
                }
            }
        } else if (obj != null) {
            Map<String, Object> fields = gson.fromJson(gson.toJson(obj), new TypeToken<Map<String, Object>>() {
            }.getType());
            if (fields != null) {
                params.putAll(fields);
            }
        }
        return params;
    }

    /**
     * The pay server's base URL: RequestEnv's pay host, https unless the host names its scheme.
     */
    public static String getBaseUrl() {
        return NetRequestManager.buildUrl(RequestEnv.getInstance().getPayHost());
    }
}
