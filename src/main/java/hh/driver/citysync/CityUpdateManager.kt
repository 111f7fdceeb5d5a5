/*
 * Connects the shared location provider to this app. init passes it a configuration whose callback
 * reports online state and app activity, and hands over one fixed city-update provider object.
 * That provider has no values of its own: its retry count and update interval call getRetryCount
 * and getUpdateIntervalMillis. Those read the same remote toggle on every call and fall back to
 * built-in defaults when the toggle is not allowed.
 */
package hh.driver.citysync

import android.app.Application
import appstatus.AppStatusManager
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IToggle

object CityUpdateManager {
    private const val CITY_ID_CONFIG_KEY: String = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL: String = "time_interval"
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL: Int = 20
    private const val PARAM_RETRY_COUNT: String = "retry_count"
    private const val DEFAULT_MAX_RETRY_COUNT: Int = 3
    private val cityUpdateProvider: LocationConfig.Callback.CityUpdateProvider =
        object : LocationConfig.Callback.CityUpdateProvider() {
            override fun getMaxRetryCount(): Int {
                // Delegates instead of caching, so each query reflects the toggle state at that
                // moment.
                return getRetryCount()
            }

            override fun getUpdateInterval(): Long {
                // Millisecond interval from the toggle (default 1,200,000) is passed through
                // Schedulers.adjustInterval, and its result is what the provider reports.
                return Schedulers.adjustInterval(
                    getUpdateIntervalMillis()
                )
            }

            override fun getPath(): String {
                return "dGeoReverse/index"
            }

            override fun isDebugMode(): Boolean {
                return false
            }

            override fun getHost(): String? {
                // Host is read from the request environment at call time rather than being fixed
                // when init runs.
                return RequestEnv.getInstance().getBaseUrl()
            }
        }

    @JvmStatic
    fun init(app: Application) {
        LocationProvider.getInstance()
            .init(
                LocationConfig.Builder().setApplication(app)
                    .setSourceType(SourceType.SourceTypeHonghu)
                    .setProductTag("gs")
                    .setEnabled(true)
                    .setUserKey("driver_key")
                    .setCallback(
                        object : LocationConfig.Callback() {
                            override fun isOnline(): Boolean {
                                return OnlineStateBusinessService.getInstance()
                                    .isOnline()
                            }

                            override fun isAppActive(): Boolean {
                                return AppStatusManager.getInstance().isActive()
                            }

                            override fun getCityUpdateProvider(): LocationConfig.Callback.CityUpdateProvider {
                                return CityUpdateManager.cityUpdateProvider
                            }
                        })
                    .build()
            )
    }

    /**
     * 最大重试次数
     */
    @JvmStatic
    fun getRetryCount(): Int {
        val config: IToggle =
            Apollo.getToggle(CITY_ID_CONFIG_KEY)
        // Toggle off means the default of 3 retries, and the experiment params are not read.
        if (!config.allow()) {
            return DEFAULT_MAX_RETRY_COUNT
        }
        val dataMap =
            config.getExperiment()
        // When the experiment lacks the retry_count param, the default of 3 is returned.
        return dataMap.getParam(PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT)
    }

    /**
     * 更新城市id的间隔，单位毫秒
     */
    @JvmStatic
    fun getUpdateIntervalMillis(): Long {
        val config: IToggle =
            Apollo.getToggle(CITY_ID_CONFIG_KEY)
        if (!config.allow()) {
            // Default works out as 20 * 60 * 1000 = 1,200,000 ms, which fits in Int before
            // widening.
            return (DEFAULT_CITY_ID_UPDATE_INTERVAL * 60 * 1000).toLong()
        }
        val minutes: Int =
            config.getExperiment().getParam(PARAM_TIME_INTERVAL, 20)
        // The Long literal makes the product Long, so 30 minutes gives 1,800,000 ms.
        return minutes * 60000L
    }
}
