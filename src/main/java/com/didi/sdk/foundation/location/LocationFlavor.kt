/*
 * Turns the current location into a city id by posting to the URL and host carried in the cached
 * location result, then saves the city info and reports back through two callbacks. updateCityId
 * builds the request from LocationProvider and DdfpProvider. Coordinates are added only when the
 * admission switch is on. The response handler picks a city id, then uses BusinessSwitchHolder's
 * retry limit and stored id to decide whether the caller should retry, and saves through
 * saveCityInfo.
 */
package com.didi.sdk.foundation.location

import marker.ExportMarker
import com.didi.sdk.business.api.BusinessSwitchHolder
import com.didi.sdk.business.api.DdfpProvider
import com.didi.sdk.business.api.LocationCallbacks
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.LocationResult
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.TextUtil

class LocationFlavor {
    /**
     * Gets true when retries remain and the fetched id differs from the stored one, and false
     * after the city info has been saved as final.
     */
    interface RetryCallback {
        fun onRetry(retry: Boolean)
    }

    companion object {
        /**
         * retryCount is the caller's remaining attempts. At zero or below, the answer is accepted
         * and saved even if it differs from the stored city id.
         */
        @JvmStatic
        @ExportMarker
        fun updateCityId(
                callback: LocationCallbacks.Callback,
                retryCallback: RetryCallback,
                retryCount: Int) {

            // With no cached location result, the method returns without calling either callback.
            val locationResult: LocationResult = LocationProvider.getInstance().locationResult ?: return
            // A missing url or host becomes an empty string and is still passed to the builder.
            val url = locationResult.address?.detail?.url ?: ""
            val host = locationResult.address?.detail?.host ?: ""
            val isNeedCounty = locationResult.address?.detail?.isCountyNeeded ?: false

            val requestBuilder = NetParam.Builder()
                    .setRequestType(NetRequestType.POST)
                    .setUrl(url)
                    .setHost(host)
                    .addParam("ddfp", DdfpProvider.getInstance().ddfp)
                    .addParam("city_id", LocationProvider.getInstance().cityId)

            // Latitude, longitude and the county flag go in only when admission is enabled and a
            // coordinate exists. Otherwise only ddfp and the current city_id are sent.
            if (BusinessSwitchHolder.getInstance().getAdmission().isEnabled) {
                val coordinate = LocationProvider.getInstance().coordinate
                if (coordinate != null) {
                    Logger2.getInstance().info("反解城市id，账户已准入 -> 添加经纬度")
                    if (isNeedCounty) {
                        requestBuilder.addParam("is_need_county", 1)
                    }
                    requestBuilder.addParam("lat", coordinate.lat).addParam("lng", coordinate.lng)
                } else {
                    Logger2.getInstance().info("反解城市id，账户已准入 -> 添加经纬度失败")
                }
            } else {
                Logger2.getInstance().info("反解城市id，账户未准入 -> 不添加经纬度")
            }

            NetRequestManager.getInstance().execute(
                    requestBuilder.build(),
                    object : NetRequestCallback<NGeoReverseResponse> {
                        override fun onReceiveResponse(id: String?, result: NGeoReverseResponse?) {
                            if (result != null && result.errno == 0) {
                                // A non-empty data.cityId wins, else the top-level cityId is used,
                                // and a null ends as "". For example, data.cityId "" with cityId
                                // "12" gives "12".
                                val cityId = (if (!TextUtil.isEmpty(result.data?.cityId)) {
                                    result.data?.cityId
                                } else {
                                    result.cityId
                                }) ?: ""

                                // An id of "0" counts as no id.
                                if (TextUtil.isEmpty(cityId) || cityId == "0") {
                                    callback.onFailure()
                                    return
                                }

                                val holder = BusinessSwitchHolder.getInstance()
                                // Retrying needs all three conditions. For example, with maxRetry
                                // 2, stored id "1", new id "5" and retryCount 1, the result is
                                // onRetry(true), and the info is saved only if LocationProvider
                                // has no city id yet.
                                if (holder.getMaxRetry() > 0 && cityId != holder.getStoredCityId() && retryCount > 0) {
                                    // 需要重试
                                    if (TextUtil.isEmpty(LocationProvider.getInstance().cityId)) {
                                        saveCityInfo(result, cityId)
                                    }
                                    retryCallback.onRetry(true)
                                } else {
                                    saveCityInfo(result, cityId)
                                    retryCallback.onRetry(false)
                                }
                                // Reached in both branches, so the new id is reported even when a
                                // retry is requested.
                                callback.onSuccess(cityId)
                            } else {
                                callback.onFailure()
                            }
                        }

                        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                            callback.onFailure()
                        }
                    }
            )
        }

        /**
         * The city name comes from data when non-empty, else from the top level. countyId is read
         * only from data.
         */
        private fun saveCityInfo(response: NGeoReverseResponse, cityId: String) {
            CityIdUtil.getInstance().save(
                    response.province,
                    cityId,
                    if (!TextUtil.isEmpty(response.data?.cityName)) {
                        response.data?.cityName
                    } else {
                        response.cityName
                    },
                    response.district,
                    response.street,
                    response.data?.countyId
            )
        }
    }
}
