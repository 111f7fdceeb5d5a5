package com.didi.sdk.business.api;

/** Named key-value storage ("routes") the app keeps its small settings in. */
public interface Route {

    interface Storage {
        long getLong(String key, long defaultValue);

        void putLong(String key, long value);
    }
}
