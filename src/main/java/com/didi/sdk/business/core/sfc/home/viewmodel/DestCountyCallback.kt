/*
 * Handles the reply to a destination-county request. The loading indicator is closed on every
 * path, then either the county list goes to destCountyLiveData or the error text is toasted.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 获取目的地区县的回调
 */
class DestCountyCallback(
    private val model: SFCMatchOrderListViewModel
) : NetRequestCallback<SFCDestCountyResponse> {
    override fun onReceiveResponse(id: String?, response: SFCDestCountyResponse?) {
        LoadingManager.getInstance().dismissLoading()
        // A null response or any non-zero errno is treated as failure.
        if (response != null && response.errno == 0) {
            // postValue can be called from a background thread; if data or countyInfo is missing,
            // null is posted.
            model.destCountyLiveData.postValue(
                response.data
                    ?.countyInfo
            )
        } else {
            ToastManager.getInstance().showToast(
                response?.errmsg
            )
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingManager.getInstance().dismissLoading()
        ToastManager.getInstance().showToast(
            response?.errmsg
        )
    }
}
