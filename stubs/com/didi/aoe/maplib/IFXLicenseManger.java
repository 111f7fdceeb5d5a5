package com.didi.aoe.maplib;

import android.content.Context;

/**
 * Stand-in for the inference SDK's licence manager, whose licence service can't be had: it
 * verifies no model, so every check is refused and the caller's unlicensed path runs.
 */
public final class IFXLicenseManger {
    private static final IFXLicenseManger INSTANCE = new IFXLicenseManger();
    private volatile boolean enabled;

    private IFXLicenseManger() {
    }

    public static IFXLicenseManger getInstance(Context context) {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Always false: no licence is granted here. */
    public boolean verify(String path) {
        return false;
    }
}
