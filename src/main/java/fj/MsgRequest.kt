package fj

import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import message.net.MessageBoxLoader

/** Loads a page of a message-box tab and tells the listener the result. */
class MsgRequest {

    interface MsgRequestListener {
        fun onLoaded(result: PagerInfo?)
        fun onError()
    }

    private var listener: MsgRequestListener? = null

    fun setListener(listener: MsgRequestListener?) {
        this.listener = listener
    }

    fun load(tabType: Int, pageNumber: Int) {
        MessageBoxLoader.loadMessages(AppProvider.getInstance().appContext, tabType, pageNumber, PAGE_SIZE,
            object : NetRequestCallback<PagerInfo> {
                override fun onReceiveResponse(id: String?, response: PagerInfo?) {
                    listener?.onLoaded(response)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    listener?.onError()
                }
            })
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
