package com.kf.universal.base.utils;

import android.content.Context;

import com.kf.universal.base.open.proxy.IParamProxy;
import com.kf.universal.base.proxy.ParamProxyHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The request values that the host gives through its param proxy (PayProxyHolder.setParamProxy).
 */
public final class PayBaseParamUtil {

    private PayBaseParamUtil() {
    }

    /** All the host's values; empty when no proxy is set. */
    public static Map<String, Object> getParams(Context context) {
        IParamProxy proxy = ParamProxyHolder.getProxy();
        HashMap<String, Object> params = proxy == null ? null : proxy.getParams(context);
        return params == null ? new HashMap<>() : params;
    }

    /** One of the host's values as text, or null. */
    public static String getParam(Context context, String key) {
        Object value = getParams(context).get(key);
        return value == null ? null : value.toString();
    }
}
