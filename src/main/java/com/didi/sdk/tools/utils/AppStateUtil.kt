package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/** The app's process state. */
object AppStateUtil {

    object Foreground {
        /** True unless this process is the foreground one of the running app processes. */
        @JvmStatic
        fun isAppBackground(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
            val info = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() } ?: return true
            return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
