/*
 * Gates a push idle-time action behind a remote toggle and a device whitelist. The init block
 * reads the toggle through applyToggle, which fills the allow flag, the back time and the brand
 * and model sets. isIdleActionAllowed then reads that shared state on each call.
 */
package com.didi.sdk.foundation.push.didi.util

import com.didi.sdk.business.api.ApolloProvider
import com.didi.sdk.business.api.Logger2
import com.didichuxing.apollo.sdk.IToggle
import device.DeviceInfo

/**
 * 接入push空闲期动作实验室
 */
object PushIdleActionApollo {
    private const val TAG: String = "PushIdleActionApollo"
    private const val DEFAULT_BACK_TIME_MS = 5000 //默认5秒
    /**
     * Java reads this through a static getter. It stays 5000 until the toggle supplies
     * back_time_ms.
     */
    var backTimeMs = DEFAULT_BACK_TIME_MS
        @JvmStatic
        get
        private set
    private var allowIdleAction = false

    private val whiteBrands = HashSet<String>() //推送白名单品牌
    private val whiteModels = HashSet<String>() //推送白名单机型
    private const val WHITE_ALL_DEFAULT = "all"

    @JvmStatic
    fun isIdleActionAllowed(): Boolean {
        if (!allowIdleAction) {
            Logger2.getInstance().info(TAG, "push idle action not allow")
            return false
        }
        // Both checks must pass. For example, with white_brands "all" and white_models "X1", only
        // a device whose model is exactly X1 is allowed.
        val isMatchBrand =
            whiteBrands.contains(WHITE_ALL_DEFAULT) || whiteBrands.contains(DeviceInfo.getBrand())
        val isMatchModel =
            whiteModels.contains(WHITE_ALL_DEFAULT) || whiteModels.contains(DeviceInfo.getDeviceModel())
        Logger2.getInstance().info(
            TAG,
            "isMatchBrand=$isMatchBrand isMatchModel=$isMatchModel, current device brand=${DeviceInfo.getBrand()}, current device model=${DeviceInfo.getDeviceModel()}"
        )
        return isMatchBrand && isMatchModel
    }

    private fun applyToggle(toggle: IToggle) {
        allowIdleAction = toggle.allow()
        backTimeMs = toggle.experiment.getParam("back_time_ms", DEFAULT_BACK_TIME_MS)

        whiteBrands.clear()
        // Each comma-separated entry is added as is, with no trimming, so a match needs exact,
        // case-sensitive string equality.
        val brandStr = toggle.experiment.getParam("white_brands", "")
        val brandList = brandStr.split(",")
        for (brand in brandList) {
            whiteBrands.add(brand)
        }
        whiteModels.clear()
        val modelStr = toggle.experiment.getParam("white_models", "")
        val modelList = modelStr.split(",")
        for (model in modelList) {
            whiteModels.add(model)
        }

        Logger2.getInstance().info(
            TAG,
            "push idle action: allow=$allowIdleAction, back_time_ms=$backTimeMs, white_brands=$brandStr, white_models=$modelStr"
        )
    }

    /**
     * This block must stay below the set declarations, because object members initialise in
     * textual order and applyToggle uses those sets. The lambda sends any later toggle through the
     * same path.
     */
    init {
        applyToggle(ApolloProvider.getInstance()
            .getToggle("kfdriver_push_idle_action", false) { toggle -> applyToggle(toggle) })
    }

}
