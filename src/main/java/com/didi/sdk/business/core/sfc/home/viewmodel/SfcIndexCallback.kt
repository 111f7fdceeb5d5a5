/*
 * A successful response with data is applied only when its JSON differs from the stored index; any
 * other outcome marks an error and clears the index.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson

class SfcIndexCallback(val model: SFCHomeViewModel) :
        NetRequestCallback<SFCIndexResponse> {
    override fun onReceiveResponse(id: String?, response: SFCIndexResponse?) {
        if (response != null && response.errno == 0
                && response.data != null) {
            // Only apply the index when it differs from the cached one
            val newIndex: String = Gson().toJson(response.data)
            val oldIndex: String = Gson().toJson(model.homeState()
                    .indexData)
            // Comparing serialized JSON treats equal content as unchanged even when the objects
            // are different instances, so identical data is skipped.
            if (newIndex != oldIndex) {
                model.handleIndexResponse(response)
            }
        } else {
            // A non-zero errno or missing data is handled the same as a network error.
            onReceiveError(id, response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.indexErrorLiveData().postValue(true)
        model.homeState().setIndexData(null)
        model.indexLiveData().postValue(null)
        model.notifyHomeDataChanged()
    }

}
