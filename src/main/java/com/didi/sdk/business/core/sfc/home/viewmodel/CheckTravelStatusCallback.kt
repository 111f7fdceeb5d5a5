/*
 * Turns network results into one three-value block call, and dismisses the shared loading
 * indicator before every result is delivered.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckTravelStatusCallback(
        val block: (Boolean?, Int?, String?) -> Unit
) : NetRequestCallback<CheckTravelStatusResponse> {
    override fun onReceiveResponse(id: String?, response: CheckTravelStatusResponse?) {
        LoadingManager.getInstance().dismissLoading()
        // Success needs a non-null response with errno 0; when the response is null, status and
        // message are null.
        block(response != null && response.errno == 0, response?.data
                ?.status, response?.errmsg)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingManager.getInstance().dismissLoading()
        // Errors always report false with no status.
        block(false, null, response?.errmsg)
    }

}
