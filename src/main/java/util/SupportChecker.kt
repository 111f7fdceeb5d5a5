package util

import android.content.Context
import android.os.Build

/** Whether this device runs an API level in [minApi, maxApi] on the given ABI. */
object SupportChecker {
    @JvmStatic
    fun isSupported(minApi: Int, maxApi: Int, abi: String, context: Context): Boolean =
        Build.VERSION.SDK_INT in minApi..maxApi && Build.SUPPORTED_ABIS.firstOrNull() == abi
}
