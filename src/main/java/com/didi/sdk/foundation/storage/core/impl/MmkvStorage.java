package com.didi.sdk.foundation.storage.core.impl;

import android.content.Context;
import android.util.Log;

import com.didi.sdk.business.api.Route;
import com.tencent.mmkv.MMKV;

/** A named storage kept in the MMKV store of that name. */
public class MmkvStorage implements Route.Storage {

    private final String name;
    private final boolean systemLog;
    private final MMKV mmkv;

    public MmkvStorage(String name, Context context, boolean systemLog) {
        MMKV.initialize(context);
        this.name = name;
        this.systemLog = systemLog;
        this.mmkv = MMKV.mmkvWithID(name);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        if (systemLog) Log.i("MmkvStorage", name + " put " + key);
        mmkv.encode(key, value);
    }
}
