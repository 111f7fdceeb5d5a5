/*
 * Handles the result of a network request for one listen card type. A response with errno 0
 * triggers a new listen card query through ListenCardManager, passing true, and the nested
 * callback handles that query's outcome. The request error path and the query error path both show
 * the same type-specific error toast. Query success shows a success toast and then refreshes
 * OrangePresenter. Auto-grab and lucky-box types share their messages.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.core.home.api.OrangePresenter
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import ni.ListenCardApi
import ni.ListenCardManager

class ListenCardRequestCallback(private val listenCardType: Int) : NetRequestCallback<BaseNetResponse> {

    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        // A null response or a nonzero errno does nothing: no query runs and no toast is shown.
        if (response != null && response.errno == 0) {
            ListenCardManager.instance().queryListenCard(ListenCardActionCallback(listenCardType), true)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // Type codes that match none of the branches fall through with no toast.
        when (listenCardType) {
            HomeListenAssistant.ListenCardType.AUTO_GRAB_STATUS.code,
            HomeListenAssistant.ListenCardType.LUCKY_BOX_STATUS.code -> {
                ToastManager.getInstance().showToast(R.string.hh_home_new_state_detect_auto_grab_error_tips)
            }
            HomeListenAssistant.ListenCardType.REALTIME_DEST_STATUS.code -> {
                ToastManager.getInstance().showToast(R.string.hh_home_listen_card_close_on_the_way_order_error)
            }
        }
    }

    /**
     * Holds the same type code, so the query outcome shows messages for the card the original
     * request concerned.
     */
    private class ListenCardActionCallback(private val listenCardType: Int) : ListenCardApi.ListenCardCallback {
        override fun onError(errno: Int, errmsg: String?) {
            when (listenCardType) {
                HomeListenAssistant.ListenCardType.AUTO_GRAB_STATUS.code,
                HomeListenAssistant.ListenCardType.LUCKY_BOX_STATUS.code -> {
                    ToastManager.getInstance().showToast(R.string.hh_home_new_state_detect_auto_grab_error_tips)
                }
                HomeListenAssistant.ListenCardType.REALTIME_DEST_STATUS.code -> {
                    ToastManager.getInstance().showToast(R.string.hh_home_listen_card_close_on_the_way_order_error)
                }
            }
        }

        override fun onSuccess() {
            when (listenCardType) {
                HomeListenAssistant.ListenCardType.AUTO_GRAB_STATUS.code,
                HomeListenAssistant.ListenCardType.LUCKY_BOX_STATUS.code -> {
                    ToastManager.getInstance().showToast(R.string.hh_home_opened_already)
                }
                HomeListenAssistant.ListenCardType.REALTIME_DEST_STATUS.code -> {
                    ToastManager.getInstance().showToast(R.string.hh_home_kf_home_v2_listen_card_close_on_the_way_order)
                }
            }
            // Runs after the when block for every type code, including unmatched ones, while
            // onError never refreshes.
            OrangePresenter.instance().refresh()
        }

    }
}
