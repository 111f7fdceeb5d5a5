package com.didi.hawaii.utils;

import android.os.Environment;

/**
 * The navigation SDK's root folder on the device's
 * external storage.
 */
public class PathUtils {

    public static String getRootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/hawaii";
    }
}
