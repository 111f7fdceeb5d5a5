package com.didichuxing.tracklib.component.http.model.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Stand-in for the track SDK's gateway request: a request names its api and sends its public
 * fields as the parameters (null fields are left out).
 */
public abstract class BaseRequest {

    public abstract String getApi();

    public Map<String, Object> toParams() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
