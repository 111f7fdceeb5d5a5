/*
 * Builder for one tracking event: it collects a name, an optional detail and params, and track
 * then hands them to ThirdPartyLoginManager.reportTrack for the given provider.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdTrackUtil {

    public String eventName;

    public String detail;

    public Map<String, Object> params;

    public ThirdTrackUtil(String event) {
        this.eventName = event;
        params = new HashMap<>();
    }

    public ThirdTrackUtil(String event, String detail) {
        this.eventName = event;
        this.detail = detail;
        params = new HashMap<>();
    }

    public void track(AbsThirdPartyLoginBase login) {

        ThirdPartyLoginManager.reportTrack(login, eventName, detail, params);
    }

    public ThirdTrackUtil addParam(String key, Object value) {

        // Null or empty keys and null values are dropped silently, and a repeated key overwrites
        // the earlier value.
        if (params != null && !TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }

        return this;
    }
}
