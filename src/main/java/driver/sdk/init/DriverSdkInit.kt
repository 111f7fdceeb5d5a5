/*
 * Configures the shared Tracker once at startup. It builds a NetConfig from the Application, the
 * mas and omega hosts from RequestEnv, and a listener that supplies identity fields on demand,
 * then sets source_type to 2.
 */
package driver.sdk.init

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.NetConfig
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.api.Tracker
import marker.ExportMarker

object DriverSdkInit {
    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"

    /**
     * KT入口方法
     */
    @ExportMarker
    @JvmStatic
    fun init(app: Application) {
        // The listener methods are callbacks, so packageName and companyId are read from AppInfo
        // each time they are called rather than fixed here.
        Tracker.getInstance().setConfig(NetConfig.Builder()
            .attach(app)
            .mas(RequestEnv.getInstance().masHost)
            .omega(RequestEnv.getInstance().omegaHost)
            .listener(object : NetConfig.Listener {
                override fun packageName(): String {
                    return AppInfo.getInstance().packageName;
                }

                override fun appName(): String {
                    return OMEGA_VIRTUAL_PACKAGE_NAME
                }

                override fun extra(): String {
                    return ""
                }

                override fun companyId(): String {
                    return AppInfo.getInstance().companyId
                }
            })
            .build())
        Tracker.getInstance().put("source_type", 2)
    }
}
