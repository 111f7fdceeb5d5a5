package com.didi.sdk.foundation.hybrid.module

import android.app.Dialog
import app.reflect.Callback2
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.sdk.component.share.ShareView
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import handler.ShareHandler
import org.json.JSONObject
import share.SharePresenter

/**
 * The page's WeChat share: shows the share panel (WeChat friends and moments) with the page's
 * title, content, url and image, and answers the page with {"errno": code, "platform": name}
 * (0 when shared, ErrorCodes otherwise, ERROR_CANCELLED when the panel was closed).
 */
class ShareModule(private val container: HybridContainer) {

    fun shareToWechat(params: JSONObject, callback: Callback2?) {
        val activity = container.activity ?: return
        val infos = listOf(SharePlatform.WXCHAT_PLATFORM, SharePlatform.WXMOMENTS_PLATFORM).map {
            OneKeyShareInfo().apply {
                platform = it
                type = params.optString("type").ifEmpty { null }
                title = params.optString("title")
                content = params.optString("content")
                url = params.optString("url").ifEmpty { null }
                imageUrl = params.optString("imageUrl").ifEmpty { null }
            }
        }
        activity.runOnUiThread {
            val panel = ShareView(activity)
            val presenter = SharePresenter(activity, panel)
            panel.setPresenter(presenter)
            val dialog = Dialog(activity)
            fun answer(platform: SharePlatform?, code: Int) = callback?.onCallBack(
                JSONObject().put("errno", code).put("platform", platform?.ndeenihhtntueenrredeqrwwmcswa()))
            presenter.attachListener(object : ShareHandler, ShareHandler.PlatformListener,
                ShareHandler.CancelListener, sharing.ShareHandler.ShareCallback {
                override fun onPlatformSelected(platform: SharePlatform) = dialog.dismiss()
                override fun onCancel() { answer(null, app.errors.ErrorCodes.ERROR_CANCELLED) }
                override fun onShareFinished(platform: SharePlatform) { answer(platform, 0) }
                override fun onResult(platform: SharePlatform, resultCode: Int) { answer(platform, resultCode) }
                override fun onError(platform: SharePlatform) {}
                override fun onError(platform: SharePlatform, code: Int) { answer(platform, code) }
            })
            dialog.setOnCancelListener { presenter.onCancel() }
            presenter.setShareInfos(infos)
            dialog.setContentView(panel)
            dialog.show()
        }
    }
}
