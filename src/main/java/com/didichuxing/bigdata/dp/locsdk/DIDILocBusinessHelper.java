package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;

/**
 * The location SDK's business helper: the last fix of the application's location manager.
 */
public final class DIDILocBusinessHelper {
    private static final DIDILocBusinessHelper INSTANCE = new DIDILocBusinessHelper();

    private DIDILocBusinessHelper() {
    }

    public static DIDILocBusinessHelper getInstance() {
        return INSTANCE;
    }

    /** The last fix (any kind), or null before the manager has a context or a fix. */
    public DIDILocation getLastLocation(int kind) {
        Context context = DAppContextCache.Companion.getAppContext();
        return context == null ? null : DIDILocationManager.getInstance(context).getLastKnownLocation();
    }
}
