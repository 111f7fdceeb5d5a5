/*
 * Registers a callback with the environment provider from BusinessApi, so that later queries for
 * pay host, environment type, WeChat id and template UA are answered from RequestEnv, a fixed
 * value, AppConfig and AppInfo.
 */
package fusion.bootstrap

import android.app.Application

import app.config5.AppConfig

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.EnvProvider
import com.didi.sdk.business.api.RequestEnv

import marker.ExportMarker

object FusionInitializer {
    /**
     * 初始化融合SDK
     */
    @JvmStatic
    @ExportMarker
    fun initFusion(app: Application) {
        val env = BusinessApi.getEnvProvider()
        val callback: EnvProvider.Callback = object : EnvProvider.Callback {
            override fun getPayHost(): String {
                return RequestEnv.getInstance().payHost
            }

            // Returns the constant 2 on every call, whatever the runtime state.
            override fun getEnvType(): Int {
                return 2
            }

            override fun getWechatId(): String {
                return AppConfig.wechatId
            }

            override fun getTemplateUa(): String {
                // The biz type is read on each call, so a biz type of 3 yields "101-3-001".
                return String.format("101-%s-001", AppInfo.getInstance().getBizType())
            }
        }
        env.setEnvCallback(callback)
    }
}
