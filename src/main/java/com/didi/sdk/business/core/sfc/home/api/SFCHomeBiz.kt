package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * The carpool home's requests: each one a POST of the api name on the base URL, answered on the
 * main thread, as the carpool travel requests are sent.
 */
object SFCHomeBiz {

    private fun request(api: String, vararg params: Pair<String, Any?>): NetParam.Builder {
        val builder = NetParam.Builder()
            .setUrl(RequestEnv.getInstance().baseUrl)
            .setHost(api)
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
        params.forEach { builder.addParam(it.first, it.second) }
        return builder
    }

    private fun <T> send(builder: NetParam.Builder, callback: NetRequestCallback<T>): Any? =
        NetRequestManager.getInstance().execute(builder.build(), callback)

    private fun located(vararg params: Pair<String, Any?>): Array<Pair<String, Any?>> = arrayOf(
        *params,
        "lat" to LocationProvider.getInstance().latitude,
        "lng" to LocationProvider.getInstance().longitude,
        "city_id" to LocationProvider.getInstance().cityId
    )

    fun getIndex(callback: NetRequestCallback<SFCIndexResponse>) = send(request("dSfcIndex", *located()), callback)

    fun getIndexActs(callback: NetRequestCallback<SFCActResponse>) = send(request("dSfcIndexActs"), callback)

    fun getTravelList(callback: NetRequestCallback<SFCTravelResponse>) = send(request("dSfcTravelList"), callback)

    fun getBusinessArea(callback: NetRequestCallback<SFCBusinessAreaResponse>) =
        send(request("dSfcBusinessArea", *located()), callback)

    fun getDestCounty(callback: NetRequestCallback<SFCDestCountyResponse>) =
        send(request("dSfcDestCounty", *located()), callback)

    fun getOrderList(page: Int, callback: NetRequestCallback<SFCOrderResponse>) =
        send(request("dSfcOrderList", *located("page" to page)), callback)

    fun checkStriveOrder(oid: String?, callback: NetRequestCallback<BaseNetResponse>) =
        send(request("dCheckStriveOrder", "oid" to oid), callback)

    fun checkTravelStatus(travelId: String?, callback: NetRequestCallback<CheckTravelStatusResponse>) =
        send(request("dCheckTravelStatus", "travel_id" to travelId), callback)
}
