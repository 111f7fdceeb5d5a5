package com.didi.sdk.tools.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process

/** Whether an Activity can still be used, and whether the app is in front. */
class ActivityUtils {

    /** The app's own process is in the foreground. */
    fun isAppForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses.orEmpty().any {
            it.pid == Process.myPid() && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    companion object {
        @JvmStatic
        val instance = ActivityUtils()

        /** Null, finishing or destroyed. */
        @JvmStatic
        fun isActivityInvalid(activity: Activity?): Boolean =
            activity == null || activity.isFinishing || activity.isDestroyed
    }
}
