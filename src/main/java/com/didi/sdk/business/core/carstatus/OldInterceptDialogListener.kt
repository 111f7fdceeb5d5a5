/*
 * Maps the two buttons of an older KfDialog to URLs from the set-online-status response: confirm
 * opens left_url and cancel opens right_url.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogHandle
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

internal class OldInterceptDialogListener(private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData, private val dialog: DialogHandle, private val context: Context?) : KfDialog.Listener {

    override fun cancel() {
        openUrl(data.right_url)
        dialog.dismiss()
    }

    private fun openUrl(url: String) {
        // With no context or an empty URL nothing is routed, but the callers still dismiss the
        // dialog afterwards.
        if (context == null) return
        if (!TextUtil.isEmpty(url)) {
            UrlRouter.getInstance().openUrl(context, url)
        }
    }

    override fun onConfirmClick() {
        openUrl(data.left_url)
        dialog.dismiss()
    }
}
