package com.didi.sdk.business.api;

import android.app.Application;

/** How the app's storage is set up: storage mode 2 is MMKV, others SharedPreferences. */
public class Config {

    private final Application app;
    private final boolean debug;
    private final int storageMode;
    private final boolean multiProcess;

    public Config(Application app, boolean debug, int storageMode, boolean multiProcess) {
        this.app = app;
        this.debug = debug;
        this.storageMode = storageMode;
        this.multiProcess = multiProcess;
    }

    public Application getApp() {
        return app;
    }

    public int getStorageMode() {
        return storageMode;
    }

    public boolean getMultiProcess() {
        return multiProcess;
    }
}
