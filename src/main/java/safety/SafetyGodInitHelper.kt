/*
 * Sets up the safety SDK on each init call. It picks a style from whether the current app package
 * matches, then initialises the SDK with location getters, the fixed URL and that style. It then
 * installs a callback that opens requested links through the app's URL router, and finally sets
 * camera-permission tips that match the style.
 */
package safety

import android.content.Context
import app.config5.AppConfig
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.UrlRouter
import com.peltelin.driver.R
import safetyapi.LocationInfo
import safetyapi.SafetyCallback
import safetysdk.SafetyGodSdk
import org.json.JSONObject

/**
 * 初始化安全卫士
 */
object SafetyGodInitHelper {
    private const val TAG = "SafetyGodInitHelper"

    private const val URL = "https://security.example"


    @JvmStatic
    fun init(context: Context) {
        // 设置安全卫士的风格：1 或 4
        val style = if (AppConfig.isCurrentAppPackage) 1 else 4
        Logger2.getInstance().info(TAG, "style is:$style")
        // Latitude and longitude are looked up from LocationProvider on every getter call, not
        // captured here, so the SDK gets the position at the moment it asks.
        SafetyGodSdk.init(
            context,
            object : LocationInfo {
                override fun getLat(): Double {
                    return LocationProvider.getInstance().getLatitude()
                }

                override fun getLng(): Double {
                    return LocationProvider.getInstance().getLongitude()
                }

                override fun getExtraInfo(): String {
                    return ""
                }
            }, URL, style
        )

        // The callback keeps the context given to init and uses it for every URL the SDK asks to
        // open.
        SafetyGodSdk.setCallback(object : SafetyCallback {
            override fun onOpenUrl(url: String) {
                UrlRouter.getInstance().openUrl(context, url)
            }

            override fun onResult(jsonObject: JSONObject) {

            }
        })

        // 根据风格选择相机权限提示语
        val tips = if (style == 1) context.getString(R.string.kf_camera_permission_tips_window_content) else context.getString(
            R.string.hh_camera_permission_tips_window_content
        )
        // The tips follow the same style choice: style 1 uses the kf_ string, and any other style
        // uses the hh_ string.
        SafetyGodSdk.setCameraPermissionTips(tips)
    }
}
