/*
 * Drives a two-button system intercept alert. Each button has its own optional button info; when
 * present, it tracks the info's click event if non-empty, notifies the callback with null order
 * id, response and key, and opens the info's URL if non-empty. The cancel button pairs cancelInfo
 * with callback.onDialogConfirm, while the confirm button pairs confirmInfo with
 * callback.onDialogCancel. A null info skips tracking, the callback and routing, but the dialog is
 * dismissed either way.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.view.dialog.DialogHandle
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

internal class SystemInterceptAlertDialogListener(private val confirmInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?, private val callback: DialogServiceProvider.DialogCallback<Any>?, private val activity: Activity, private val dialog: DialogHandle, private val cancelInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?) : KfDialog.Listener {

    override fun cancel() {
        cancelInfo?.let { info ->
            val clickEvent = info.clickEvent
            if (!TextUtil.isEmpty(clickEvent)) Tracker.getInstance().trackEvent(clickEvent)
            // Tracking happens before the callback, and routing after it, so a URL opens only once
            // the callback has returned.
            callback?.onDialogConfirm(null, null, null)
            if (!TextUtil.isEmpty(info.url)) {
                UrlRouter.getInstance().openUrl(activity, info.url)
            }
        }
        dialog.dismiss()
    }

    override fun onConfirmClick() {
        confirmInfo?.let { info ->
            val clickEvent = info.clickEvent
            if (!TextUtil.isEmpty(clickEvent)) Tracker.getInstance().trackEvent(clickEvent)
            callback?.onDialogCancel(null, null, null)
            if (!TextUtil.isEmpty(info.url)) {
                UrlRouter.getInstance().openUrl(activity, info.url)
            }
        }
        dialog.dismiss()
    }
}
