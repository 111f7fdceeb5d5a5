package ni

import com.didi.sdk.business.core.home.ListenCardRequestCallback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** Switches the listening cards and queries their state at the driver server. */
class ListenCardManager private constructor() : ListenCardApi {

    private var querying = false

    /** Turns a card on (status 1) or off (0); the answer goes to ListenCardRequestCallback. */
    fun changeListenCard(type: Int, status: Int) {
        val param = NetParam.Builder().setHost("dListenCard/change").setThreadType(ThreadType.MAIN)
            .addParam("type", type).addParam("status", status).build()
        NetRequestManager.getInstance().execute(param, ListenCardRequestCallback(type))
    }

    /** Queries the cards' state; unless forced, none starts while one is running. */
    fun queryListenCard(callback: ListenCardApi.ListenCardCallback, force: Boolean) {
        if (querying && !force) return
        querying = true
        val param = NetParam.Builder().setHost("dListenCard/query").setThreadType(ThreadType.MAIN).build()
        NetRequestManager.getInstance().execute(param, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                querying = false
                if (response == null || response.errno != 0) {
                    callback.onError(response?.errno ?: -1, response?.errmsg)
                    return
                }
                callback.onSuccess()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                querying = false
                callback.onError(response?.errno ?: -1, response?.errmsg)
            }
        })
    }

    companion object {
        private val INSTANCE = ListenCardManager()

        @JvmStatic
        fun instance(): ListenCardManager = INSTANCE
    }
}
