package com.didi.hawaii.utils;

import java.io.File;

/**
 * String checks of the navigation's storage helpers.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A path is invalid when it is blank or its folder can't be made or written. */
    public static boolean isInvalidPath(String path) {
        if (isBlank(path)) return true;
        File dir = new File(path);
        return !(dir.isDirectory() || dir.mkdirs()) || !dir.canWrite();
    }

    /** The state of a feature switch. */
    public static boolean isEnabled(boolean flag) {
        return flag;
    }
}
