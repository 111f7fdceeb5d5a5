package driver.sdk.init

import android.app.Application
import com.didi.sdk.business.api.BusinessApi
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
        // The tracker must be configured before any put call so events use these hosts and this
        // listener.
        Tracker.instance().setConfig(NetConfig.Builder()
            .attach(app)
            .mas(RequestEnv.instance().masHost)
            .omega(RequestEnv.instance().omegaHost)
            .listener(object : NetConfig.Listener {
                override fun packageName(): String {
                    // The package name is read on each call from BusinessApi, not from the app
                    // passed in.
                    return BusinessApi.app().packageName;
                }

                override fun appName(): String {
                    // The app name reported to the tracker is this fixed string, not the host
                    // app's label.
                    return OMEGA_VIRTUAL_PACKAGE_NAME
                }

                override fun extra(): String {
                    return ""
                }

                override fun companyId(): String {
                    return BusinessApi.app().companyId
                }
            })
            .build())
        // Every event sent after init carries source_type 2.
        Tracker.instance().put("source_type", 2)
    }
}
