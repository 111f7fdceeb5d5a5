package com.didichuxing.pkg.download.debug

import com.peltelin.driver.app.HHDriverApplication

/** Stand-in for the download SDK's debug switch: whether the app is a debuggable build. */
object DebugProperties {
    @JvmStatic
    fun isApkInDebug(): Boolean = HHDriverApplication.getInstance()?.isDebuggable ?: false
}
