/*
 * Handles the reply to a business-area request. Both paths first close the loading indicator, then
 * either publish the area list to the view model or show the server's error text as a toast.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 获取业务区域的回调
 */
class BusinessAreaCallback(
    private val model: SFCMatchOrderListViewModel
) : NetRequestCallback<SFCBusinessAreaResponse> {
    override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
        LoadingManager.getInstance().dismissLoading()
        // Only errno 0 counts as success, and a null response falls into the toast branch.
        if (response != null && response.errno == 0) {
            // A missing data or areaInfo posts null, so observers of businessAreaLiveData must
            // accept a null list.
            model.businessAreaLiveData.postValue(
                response.data
                    ?.areaInfo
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
