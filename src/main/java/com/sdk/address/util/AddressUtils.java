package com.sdk.address.util;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the address pages' requests.
 */
public final class AddressUtils {

    private AddressUtils() {
    }

    /**
     * The request's own parameters plus the app's version and the device model.
     */
    public static Map<String, Object> buildParams(Context context, Map<String, Object> params) {
        Map<String, Object> all = new HashMap<>(params);
        all.put("appversion", SystemUtil.getVersionName(context));
        all.put("model", SystemUtil.getModel());
        return all;
    }
}
