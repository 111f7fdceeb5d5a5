/*
 * Builds and sends POST requests for a trip identified by a travel id: changing and querying its
 * route, starting it, and fetching its detail or invitation detail. Each method builds a NetParam
 * with a URL from RequestEnv, a host name that selects the operation, ThreadType.MAIN and form
 * parameters. It then hands the NetParam and the caller's callback to the NetRequestManager
 * singleton and returns whatever execute returns. The class keeps no state. Location and recording
 * status are read from their singletons as each request is built, so the values sent reflect the
 * moment of the call.
 */
package sfc.travel

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * Holds no fields, so one instance can be shared or a new one made per call.
 */
class SfcTravelRequests {

    /**
     * Travel id, order id and change type are passed to addParam unchanged, including when they
     * are null.
     */
    fun changeRoute(
        travelId: String?,
        oid: String?,
        chType: String?,
        callback: NetRequestCallback<SFCChangeRouteResponse>?
    ): Any? {
        val param = NetParam.Builder()
            .setUrl(RequestEnv.getInstance().baseUrl)
            .setHost("dChangeRoutePlanning")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("ch_type", chType)
            .build()
        // The result of execute is returned as Any? with no type, so a caller that needs it must
        // cast it.
        return NetRequestManager.getInstance().execute(param, callback)
    }

    fun beginTravel(
        travelId: String?, confirmTravelFlag: Int,
        callback: NetRequestCallback<SFCBeginTravelResponse>?
    ): Any? {
        // mic_status is 1 while AudioRecordService reports recording and 0 otherwise.
        // confirm_travel carries the caller's flag as given, and lat, lng and city_id are each
        // read from LocationProvider at this point.
        val param = NetParam.Builder()
            .setUrl(RequestEnv.getInstance().baseUrl)
            .setHost("dBeginTravel")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam(
                "mic_status",
                if (AudioRecordService.getInstance().isRecording) 1 else 0
            )
            .addParam("confirm_travel", confirmTravelFlag)
            .addParam("lat", LocationProvider.getInstance().latitude)
            .addParam("lng", LocationProvider.getInstance().longitude)
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .build()
        return NetRequestManager.getInstance().execute(param, callback)
    }

    fun queryRoute(
        travelId: String?,
        callback: NetRequestCallback<SFCQueryRouteResponse>?
    ): Any? {
        // Only lat and lng go with the travel id here, without the city_id that beginTravel and
        // inviteDetail add.
        val param = NetParam.Builder()
            .setUrl(RequestEnv.getInstance().baseUrl)
            .setHost("dQueryRoute")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("lat", LocationProvider.getInstance().latitude)
            .addParam("lng", LocationProvider.getInstance().longitude)
            .build()
        return NetRequestManager.getInstance().execute(param, callback)
    }

    /**
     * Its callback type matches the one inviteDetail takes, so one callback implementation can
     * serve both requests.
     */
    fun getTravelDetail(
        travelId: String?, oid: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        val param = NetParam.Builder()
            .setUrl(RequestEnv.getInstance().baseUrl)
            .setHost("dGetTravelDetail")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .build()
        return NetRequestManager.getInstance().execute(param, callback)
    }

    fun inviteDetail(
        travelId: String?,
        oid: String?,
        orderToken: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        // Of these requests, only this one uses RequestEnv's inviteUrl instead of baseUrl. The
        // orderToken argument is sent under the parameter name recall_ticket.
        val param = NetParam.Builder()
            .setUrl(RequestEnv.getInstance().inviteUrl)
            .setHost("dInviteDetail")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("recall_ticket", orderToken)
            .addParam("lat", LocationProvider.getInstance().latitude)
            .addParam("lng", LocationProvider.getInstance().longitude)
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .build()
        return NetRequestManager.getInstance().execute(param, callback)
    }
}
