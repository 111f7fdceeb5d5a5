/*
 * Shows a reward dialog once signing succeeds and records how the user reacts to it.
 * requestSignSucReward asks the activity-scoped SignMarketingViewModel for a reward response, and
 * its callback builds SignSucRewardDialog with the response link. A link click goes to Router or
 * to an in-app web page, depending on the link's prefix. Showing the dialog, clicking its link and
 * closing it each send a Tracker event, tagged with the optional page.
 */
package com.didi.payment.sign.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.didi.payment.sign.viewmodel.SignMarketingViewModel
import com.didi.payment.sign.web.WalletWebActivityIntent

import dialog.SignSucRewardDialog
import router.Router
import track.Tracker

object SignSuccessRewardHelper {

    /**
     * 打开 webview
     */
    private fun openWebPage(activity: FragmentActivity, url: String?) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val intent = WalletWebActivityIntent()
        intent.setWebUrl(url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    private fun isActivityDead(activity: Activity): Boolean {
        // A finishing or destroyed activity can no longer host a dialog, so the callers stop
        // before showing one.
        return activity.isFinishing || activity.isDestroyed
    }


    /**
     * 打开路链接
     */
    private fun openLink(activity: FragmentActivity, link: String) {
        if (!link.startsWith("http") && !link.startsWith("https")) { // 其他类型的 scheme
            val router = Router.build(link)
            router.open(activity)
        } else {
            openWebPage(activity, link)
        }
    }


    /**
     * 请求成功后的营销场景
     *
     * @param activity
     * @param requestParams
     */
    fun requestSignSucReward(activity: FragmentActivity?, requestParams: HashMap<String, Any?>?, page: String? = null) {
        // A null activity makes the call a no-op, so no request is sent.
        activity ?: return

        // ViewModelProviders.of(activity) scopes the view model to this activity, so repeated
        // calls on the same activity reuse one instance.
        val viewModel = ViewModelProviders.of(activity).get(SignMarketingViewModel::class.java)
        viewModel.requestSignReward(requestParams) { response: SignSucDialogResponse ->

            if (isActivityDead(activity)) {
                return@requestSignReward
            }

            SignSucRewardDialog().also {
                it.setLink(response.link)

                it.setOnLinkClick { link ->
                    openLink(activity, link)
                    //  开通 success 弹层-跳转
                    trackEvent(activity, "kf_free_code_succ_popup_ck", page)

                }

                it.setOnCloseClick {
                    //  开通 success 弹层-点击关闭
                    trackEvent(activity, "kf_free_code_succ_popup_close_ck", page)
                }
            }.show(activity.supportFragmentManager, "SignSucRewardDialog")

            // 开通 success 弹层-视图曝光
            trackEvent(activity, "kf_free_code_succ_popup_sw", page)
        }
    }

    private fun trackEvent(context: Context, eventId: String, page: String?) {
        val params = HashMap<String, Any>()
        // When there is no page, the event is sent with an empty map and no "page" key.
        page?.let { params["page"] = it }
        Tracker.track(context, eventId, params)
    }
}
