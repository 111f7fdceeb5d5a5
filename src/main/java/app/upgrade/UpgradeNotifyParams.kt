package app.upgrade

import com.didichuxing.upgrade.sdk.UpgradeConfig.IGetNotifyParams

/** The upgrade SDK's notification parameters, read from the app's upgrade config. */
class UpgradeNotifyParams(private val config: UpgradeConfig) : IGetNotifyParams {
    override fun getIconId(): Int = android.R.drawable.stat_sys_download
    override fun getTicker(): String = config.getNotifyTicker()
    override fun getTitle(): String = config.getNotifyTitle()
    override fun getContent(): String = config.getNotifyText()
}
