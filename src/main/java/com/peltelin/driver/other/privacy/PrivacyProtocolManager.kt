package com.peltelin.driver.other.privacy

import android.content.Context
import app.config5.AppConfig
import com.didi.sdk.business.api.UrlRouter

/** The driver's privacy protocol: until the driver has agreed, its page is shown. */
object PrivacyProtocolManager {

    fun checkPrivacy(context: Context) {
        if (!PrivacyConfig.getInstance().isAgreed) {
            UrlRouter.getInstance().openUrl(context, AppConfig.driverPrivacyWebUrl)
        }
    }
}
