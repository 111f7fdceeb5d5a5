/*
 * Turns a strive-order check reply into one Boolean passed to checkResultBlock: true only for a
 * successful reply, false for any other reply or error. The loading indicator is closed first on
 * every path.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 检测是否满足抢单的回调
 */
class CheckStriveOrderCallback(
    private val checkResultBlock: (isMatch: Boolean) -> Unit
) : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        LoadingManager.getInstance().dismissLoading()
        if (response != null && response.errno == 0) {
            //errno 为 0 视为请求成功
            checkResultBlock(true)
        } else {
            // On failure the server message is toasted before checkResultBlock(false) runs, and a
            // null response also lands here.
            ToastManager.getInstance().showToast(
                response?.errmsg
            )
            checkResultBlock(false)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingManager.getInstance().dismissLoading()
        ToastManager.getInstance().showToast(
            response?.errmsg
        )
        // A transport error gives the same false result as a rejected check, so callers cannot
        // tell them apart.
        checkResultBlock(false)
    }
}
