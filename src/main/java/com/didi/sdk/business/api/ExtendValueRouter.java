package com.didi.sdk.business.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Opens what a message's extend value points at: the web page of its "url". */
public class ExtendValueRouter {

    private static final ExtendValueRouter INSTANCE = new ExtendValueRouter();

    public static ExtendValueRouter getInstance() {
        return INSTANCE;
    }

    /** A value that is no JSON object or names no url opens nothing. */
    public void handle(String extendValue) {
        String url = null;
        try {
            url = extendValue == null ? null : new JSONObject(extendValue).optString("url", null);
        } catch (JSONException e) {
            // not an object: nothing to open
        }
        if (url == null) {
            Logger2.getInstance().warn("ExtendValueRouter", "nothing to open for " + extendValue);
            return;
        }
        UrlRouter.getInstance().openUrl(AppProvider.getInstance().getAppContext(), url);
    }
}
