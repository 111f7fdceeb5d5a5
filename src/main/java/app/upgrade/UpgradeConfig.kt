package app.upgrade

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

/** What the upgrade check and its notifications need to know of the app, the driver and the device. */
interface UpgradeConfig {
    fun getBusinessId(): Int
    fun getCityId(): String?
    fun getContext(): Context
    fun getLanguage(): String?
    fun getLatitude(): Double
    fun getLongitude(): Double
    fun getPhone(): String?
    fun getTicket(): String?
    fun getUserId(): String?
    fun isDebuggable(): Boolean
    fun getActivity(): Activity?
    fun getVersionName(): String?
    fun getFragmentActivity(): FragmentActivity?
    fun getNotifyTicker(): String
    fun getNotifyTitle(): String
    fun getNotifyText(): String
    fun getApiHost(): String
    fun getAppType(): Int
    fun getExtraConfig(): UpgradeExtraConfig?
}

/** Further request parameters for the upgrade check, by name. */
class UpgradeExtraConfig(val params: Map<String, String> = emptyMap())
