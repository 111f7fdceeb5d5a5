package com.peltelin.driver.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import com.peltelin.driver.app.HHDriverApplication;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The app's memory state and crash messages.
 */
public final class StatusListener {

    private StatusListener() {
    }

    /** The process's proportional set size, in KB. */
    public static long getUsedPss() {
        return Debug.getPss();
    }

    /** Memory the system has available, in bytes. */
    public static long getAvailableMemory() {
        return memoryInfo().availMem;
    }

    /** The device's total memory, in bytes. */
    public static long getTotal() {
        return memoryInfo().totalMem;
    }

    /**
     * A status message of a crash: the app, its version, the device, the memory state and the
     * stack trace. It is logged and returned.
     */
    public static String createCrashMessage(Application app, Throwable throwable) {
        String version;
        try {
            version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        String message = "package: " + app.getPackageName()
                + "\nversion: " + version
                + "\ndevice: " + Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + "\nused pss: " + getUsedPss() + " KB, available: " + getAvailableMemory()
                + " B, total: " + getTotal() + " B"
                + "\n" + trace;
        Log.e("StatusListener", message);
        return message;
    }

    private static ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) HHDriverApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        return info;
    }
}
