/*
 * Creates named key-value stores backed by MMKV or SharedPreferences, picked by the storage mode
 * in a shared companion config. Each createStorage call first makes sure the companion is
 * initialized, building a default config from the running application if initialize was never
 * called.
 */
package quavara

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.Config
import com.didi.sdk.business.api.Route
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import nav.utils.AppLog
import marker.ExportMarker

class QuavaRaFactory : StorageFactory {

    override fun createStorage(name: String): Route.Storage {
        // Delegates with systemLog off.
        return createStorage(name, false)
    }

    override fun createStorage(name: String, systemLog: Boolean): Route.Storage {
        // Sets up config and MMKV lazily on first use, so callers need not call initialize
        // beforehand.
        ensureInitialized()
        // storage mode 2 selects MMKV, any other mode SharedPreferences
        return if (config.storageMode == 2) {
            MmkvStorage(name, config.app.applicationContext, systemLog).also {
                AppLog.info(TAG, "create MmkvStorage: $name")
            }
        } else {
            SharedPreferencesStorage(name, config.app.applicationContext, config.multiProcess, systemLog).also {
                AppLog.info(TAG, "create SharedPreferencesStorage: $name")
            }
        }
    }

    companion object {
        private const val TAG = "QuavaRaFactory"
        /**
         * Only initialize assigns this; reading it earlier throws.
         */
        lateinit var config: Config
        @Volatile
        private var mInit = false

        @JvmStatic
        @ExportMarker
        fun buildConfig(): Config {
            val context = AppProvider.getInstance().application
            val isDebug = AppInfo.getInstance().isDebuggable()
            // API 29 and 30 use SharedPreferences (1), all others MMKV (2)
            val mode = if (android.os.Build.VERSION.SDK_INT == 29 || android.os.Build.VERSION.SDK_INT == 30) {
                1
            } else {
                2
            }
            return Config(context, isDebug, mode, true)
        }

        @JvmStatic
        @ExportMarker
        fun initialize(config: Config) {
            // Only the first call takes effect; later calls, even with another config, change
            // nothing.
            if (!mInit) {
                mInit = true
                this.config = config
                val r = MMKV.initialize(config.app.applicationContext)
                "QuavaRaFactory mmkv init: $r"
            }
        }

        private fun ensureInitialized(){
            if(!mInit) {
                initialize(buildConfig())
            }
        }
    }
}
