package com.didi.unifylogin.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the login SDK's event parameters (the SDK can't be had here): it keeps the
 * parameters the app adds for the login pages' events; the stand-in pages send no events.
 */
public final class LoginOmegaUtil {

    private static final Map<String, Object> PARAMS = new ConcurrentHashMap<>();

    private LoginOmegaUtil() {
    }

    public static void addParams(Map<String, Object> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                PARAMS.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static void reportParams(Map<String, Object> params) {
        addParams(params);
    }
}
