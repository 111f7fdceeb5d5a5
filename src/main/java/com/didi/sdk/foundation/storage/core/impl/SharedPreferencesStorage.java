package com.didi.sdk.foundation.storage.core.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.didi.sdk.business.api.Route;

/** A named storage kept in the SharedPreferences file of that name. */
public class SharedPreferencesStorage implements Route.Storage {

    private final String name;
    private final boolean systemLog;
    private final SharedPreferences prefs;

    @SuppressWarnings("deprecation")
    public SharedPreferencesStorage(String name, Context context, boolean multiProcess, boolean systemLog) {
        this.name = name;
        this.systemLog = systemLog;
        this.prefs = context.getSharedPreferences(name, multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        if (systemLog) Log.i("SharedPreferencesStorage", name + " put " + key);
        prefs.edit().putLong(key, value).apply();
    }
}
