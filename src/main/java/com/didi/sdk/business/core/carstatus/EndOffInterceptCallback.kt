/*
 * Handles the end-off intercept dialog. Confirm calls endOff with fresh default params only when
 * the intercept data's type is 1, and both buttons then clear the EndOffInterveneDialog showing
 * flag.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

class EndOffInterceptCallback(private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData) : DialogServiceProvider.SimpleDialogCallback<Any>() {

    override fun onDialogConfirm(dialogOrderId: String?, response: Any?, key: String?) {
        // Any other type value makes confirm behave like cancel: the dialog state is reset without
        // ending.
        if (data.type == 1) {
            OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.create())
        }
        EndOffInterveneDialog.setShowing(false)
    }

    override fun onDialogCancel(dialogOrderId: String?, response: Any?, key: String?) {
        // 拦截，直接取消收车
        EndOffInterveneDialog.setShowing(false)
    }
}
