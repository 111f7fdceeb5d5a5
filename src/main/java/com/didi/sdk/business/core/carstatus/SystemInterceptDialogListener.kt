/*
 * Drives a single-button system intercept dialog. Confirm tracks the button's click event when
 * non-empty, calls callback.onDialogConfirm with null arguments, opens the button URL when
 * non-empty, and then dismisses. Cancel is empty, so it neither notifies the callback nor
 * dismisses the dialog here.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.view.dialog.DialogHandle
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

internal class SystemInterceptDialogListener(private val confirmInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?, private val callback: DialogServiceProvider.DialogCallback<Any>?, private val activity: Activity, private val dialog: DialogHandle) : KfDialog.Listener {

    override fun cancel() {

    }

    override fun onConfirmClick() {
        // With a null confirmInfo the click skips tracking, the callback and routing, and only
        // dismisses.
        confirmInfo?.let { info ->
            val clickEvent = info.clickEvent
            if (!TextUtil.isEmpty(clickEvent)) Tracker.getInstance().trackEvent(clickEvent)
            callback?.onDialogConfirm(null, null, null)
            if (!TextUtil.isEmpty(info.url)) {
                UrlRouter.getInstance().openUrl(activity, info.url)
            }
        }
        dialog.dismiss()
    }
}
