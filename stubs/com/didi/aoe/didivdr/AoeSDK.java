package com.didi.aoe.didivdr;

import android.content.Context;

import java.io.File;

import aoe.AoeCallbacks;

/**
 * Stand-in for the on-device inference SDK's (AOE) VDR model holder: init names the model file, a
 * model check answers whether that file is there (nothing is downloaded), and the model path is
 * that file's path.
 */
public final class AoeSDK {
    private static final AoeSDK INSTANCE = new AoeSDK();
    private volatile String modelPath;

    private AoeSDK() {
    }

    public static AoeSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String path) {
        modelPath = path;
    }

    public void requestModelCheck(AoeCallbacks.ModelCheckListener listener) {
        String path = modelPath;
        listener.onResult(path != null && new File(path).isFile());
    }

    public String getModelPath() {
        return modelPath;
    }
}
