/*
 * Initializes the map manager with a config whose driver-info callback builds a new SugDriverInfo
 * on each call. Because of that, its values are read from BusinessSwitchHolder, LocationProvider
 * and AppConfig when the map asks for them, not once at init time.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.api.BusinessSwitchHolder
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.MapConfig
import com.didi.sdk.business.api.MapManager
import com.didi.sdk.foundation.protobuf.SourceType

object MapInitHelper {

    /**
     * These constants are written into every SugDriverInfo that createDriverInfo builds.
     */
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
    private const val MAP_PRODUCT_ID = 598

    @JvmStatic
    fun init(app: Application) {
        val mapManager = MapManager.getInstance()
        val config = MapConfig.Builder()
            .context(app)
            .sourceType(SourceType.SourceTypeHonghu)
            // Supplies the current driver's info on demand
            .driverInfoProvider { createDriverInfo() }
            .build()
        mapManager.init(config)
    }

    @JvmStatic
    private fun createDriverInfo(): SugDriverInfo {
        return SugDriverInfo().apply {
            val holder = BusinessSwitchHolder.getInstance()
            token = holder.token
            driverId = holder.uid
            driverPhoneNum = holder.phone
            ticket = holder.ticket
            // cityName is filled from getCityId(), so it holds the city id as returned.
            cityName = LocationProvider.getInstance().getCityId()
            bizType = AppConfig.getInstance().bizType
            roadDestDist = 3000
            accKey = MAP_ACCESS_KEY
            productId = MAP_PRODUCT_ID
            accessKeyId = AppConfig.getInstance().accessKeyId
            companyId = AppConfig.getInstance().companyId
            appMarketChannel = AppConfig.getInstance().appMarketChannel
            caseId = "1"
            textCursorColor = AppConfig.getInstance().textCursorColor
        }
    }
}
