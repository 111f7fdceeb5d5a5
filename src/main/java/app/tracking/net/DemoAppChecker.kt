/*
 * Reports whether the host app's package name equals one fixed demo package name, returning false
 * if the lookup throws.
 */
package app.tracking.net

import device.DeviceInfo

/**
 * 判断当前宿主app是否为demo app
 */
internal object DemoAppChecker {
    fun isDemoApp(): Boolean {
        return try {
            val pkg = DeviceInfo.getPackageName() ?: ""
            pkg == "com.didiglobal.lolly.demo"
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
