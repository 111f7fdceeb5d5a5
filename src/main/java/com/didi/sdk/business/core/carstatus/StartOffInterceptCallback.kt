/*
 * Dialog callback whose confirm calls startOff on the shared OnlineStateBusinessService. Cancel is
 * not overridden here, so it keeps whatever SimpleDialogCallback does.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService

/**
 * 系统拦截，直接就强制开车了
 */
class StartOffInterceptCallback : DialogServiceProvider.SimpleDialogCallback<Any>() {

    override fun onDialogConfirm(dialogOrderId: String?, response: Any?, key: String?) {
        // 强制开车
        OnlineStateBusinessService.getInstance().startOff()
    }
}
