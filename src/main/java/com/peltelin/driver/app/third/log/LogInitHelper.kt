/*
 * Builds one logging configuration from the application context, the debug flag and the business
 * holder's phone and version, then passes that same config to both Logger2 and ForwardingLogger so
 * the two loggers share one setup. Crashes reported by the logger are turned into a crash message
 * through StatusListener.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.BusinessSwitchHolder
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.logger.ForwardingLogger
import com.peltelin.driver.util.StatusListener

object LogInitHelper {
    @JvmStatic
    fun init(app: Application) {
        val logger = Logger2.getInstance()
        val config = LogConfig.Builder()
            .context(app)
            .debuggable(AppInfo.getInstance().isDebuggable)
            .serverUrl("https://catchdata.example/")
            .userId(BusinessSwitchHolder.getInstance().phone ?: "")
            .version(BusinessSwitchHolder.getInstance().version ?: "")
            .crashHandler {
                // The lambda keeps app so the crash message can be built with the application
                // context.
                StatusListener.createCrashMessage(app, it)
            }.build()

        logger.init(config)
        ForwardingLogger.instance.setupWithConfig(config)
    }
}
