package version

import android.content.Context
import device.DeviceInfo

/** The app version that QA reports carry, read once from the package. */
object VersionHolder {
    @JvmField
    val info = Info()

    @JvmStatic
    fun getVersion(): String = info.version

    class Info {
        @Volatile
        var version: String = ""
            private set

        fun init(context: Context) {
            version = DeviceInfo.getAppVersion(context) ?: ""
        }
    }
}
