/*
 * Supplies the upgrade module's configuration by reading each value on demand from app-wide
 * singletons for business, location, locale and app info. Nothing is cached, so every call
 * reflects the current state of those providers. Notification texts are read from string resources
 * through getContext, while the API host and the null extra config are fixed.
 */
package app.upgrade

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.BusinessSwitchHolder
import com.didi.sdk.business.api.LocaleProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.upgrade.api.R

open class SimpleUpgradeConfigAdapter : UpgradeConfig {
    companion object {
        internal const val API_HOST = "https://apm.upgrade.example"
    }

    override fun getBusinessId(): Int {
        // Any failure while reading or converting the id yields 0, as does a null id.
        return runCatching {
            BusinessSwitchHolder.getInstance().businessId?.toInt() ?: 0
        }.getOrDefault(0)
    }

    override fun getCityId(): String? {
        return LocationProvider.getInstance().cityId
    }

    override fun getContext(): Context {
        // Prefers the top activity and falls back to the application context when none is on top;
        // the notification strings below are read through this context.
        return AppProvider.getInstance().topActivity ?: AppProvider.getInstance().appContext
    }

    override fun getLanguage(): String? {
        return LocaleProvider.getInstance().language
    }

    override fun getLatitude(): Double {
        return LocationProvider.getInstance().latitude
    }

    override fun getLongitude(): Double {
        return LocationProvider.getInstance().longitude
    }

    override fun getPhone(): String? {
        return BusinessSwitchHolder.getInstance().phone
    }

    override fun getTicket(): String? {
        return BusinessSwitchHolder.getInstance().ticket
    }

    override fun getUserId(): String? {
        return BusinessSwitchHolder.getInstance().uid
    }

    override fun isDebuggable(): Boolean {
        return AppInfo.getInstance().isDebuggable
    }

    override fun getActivity(): Activity? {
        return AppProvider.getInstance().topActivity
    }

    override fun getVersionName(): String? {
        return AppInfo.getInstance().versionName
    }

    override fun getFragmentActivity(): FragmentActivity? {
        return AppProvider.getInstance().currentFragmentActivity
    }

    override fun getNotifyTicker(): String {
        return getContext().resources.getString(R.string.hh_upgrade_notify_ticker)
    }

    override fun getNotifyTitle(): String {
        // The title resource is a format string whose placeholder receives the app name.
        return String.format(
            getContext().resources.getString(R.string.hh_upgrade_notify_title),
            AppInfo.getInstance().appName
        )
    }

    override fun getNotifyText(): String {
        return getContext().resources.getString(R.string.hh_upgrade_notify_text)
    }

    override fun getApiHost(): String {
        return API_HOST
    }

    override fun getAppType(): Int {
        return AppInfo.getInstance().appType
    }

    /**
     * Always null here; since the class is open, a subclass can override this to provide one.
     */
    override fun getExtraConfig(): UpgradeExtraConfig? {
        return null
    }
}
