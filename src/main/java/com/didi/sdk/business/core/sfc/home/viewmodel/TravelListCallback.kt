/*
 * Writes the fetched travel list into the home state and notifies the model; on error the list is
 * cleared to null.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class TravelListCallback(val model: SFCHomeViewModel) :
        NetRequestCallback<SFCTravelResponse> {
    override fun onReceiveResponse(id: String?, response: SFCTravelResponse?) {
        // A null response also stores null here.
        model.homeState().setTravelList(
                response?.data)
        model.notifyHomeDataChanged()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.homeState().setTravelList(null)
        model.notifyHomeDataChanged()
    }

}
