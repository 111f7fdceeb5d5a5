/*
 * Stores the fetched activity list in the home state and notifies the model; on error the list is
 * cleared to null.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcIndexActsCallback(val model: SFCHomeViewModel) :
        NetRequestCallback<SFCActResponse> {
    override fun onReceiveResponse(id: String?, response: SFCActResponse?) {
        model.homeState().setActList(
                response?.data)
        // Runs after the state update so that observers read the new list.
        model.notifyHomeDataChanged()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.homeState().setActList(null)
        model.notifyHomeDataChanged()
    }

}
