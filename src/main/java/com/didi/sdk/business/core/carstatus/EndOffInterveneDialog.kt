package com.didi.sdk.business.core.carstatus

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData

/**
 * The dialog that steps in when the server stops going offline: its first button confirms
 * (action 1), the second cancels (action 2); one shows at a time.
 */
object EndOffInterveneDialog {
    private var showing = false

    @JvmStatic
    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    @JvmStatic
    fun isShowing(): Boolean = showing

    @JvmStatic
    fun show(activity: FragmentActivity, data: InterceptData) {
        if (showing) return
        val info = DialogInfo.Builder().setTitle(data.title).setContent(data.content).setCancelable(false)
        data.buttons.orEmpty().take(2).forEachIndexed { i, button ->
            info.addButton(DialogInfo.DialogButtonInfo.Builder().setText(button.text).setAction(i + 1)
                .setHighlight(i == 0).setUrl(button.url).setClickEvent(button.clickEvent).build())
        }
        val callback = EndOffInterceptCallback(data)
        if (DialogService.getInstance().show(activity, info.build()) { action, _, _ ->
                InterceptViewListener().onButtonClick(action, data.schemeType, null)
                if (action == 1) callback.onDialogConfirm(null, null, null) else callback.onDialogCancel(null, null, null)
            } != null) {
            showing = true
        }
    }
}
