package ni

import com.didi.sdk.business.core.home.ListenCardRequestCallback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * Switches the listening cards and queries their state at the driver server; the last state
 * answered is kept (card type code to status, 1 on).
 */
class ListenCardManager private constructor() : ListenCardApi {

    @Volatile
    var cardStatus: Map<String, Int> = emptyMap()
        private set

    private var querying = false

    /** Turns a card on (status 1) or off (0); the answer goes to ListenCardRequestCallback. */
    fun changeListenCard(type: Int, status: Int) {
        val param = NetParam.Builder().setHost("dListenCard/change").setThreadType(ThreadType.MAIN)
            .addParam("type", type).addParam("status", status).build()
        NetRequestManager.getInstance().execute(param, ListenCardRequestCallback(type))
    }

    /** Queries the cards' state; unless forced, a query already running answers for this one too. */
    fun queryListenCard(callback: ListenCardApi.ListenCardCallback, force: Boolean) {
        if (querying && !force) return
        querying = true
        val param = NetParam.Builder().setHost("dListenCard/query").setThreadType(ThreadType.MAIN).build()
        NetRequestManager.getInstance().execute(param, object : NetRequestCallback<CardStatusResponse> {
            override fun onReceiveResponse(id: String?, response: CardStatusResponse?) {
                querying = false
                if (response == null || response.errno != 0) {
                    callback.onError(response?.errno ?: -1, response?.errmsg)
                    return
                }
                cardStatus = response.data.orEmpty()
                callback.onSuccess()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                querying = false
                callback.onError(response?.errno ?: -1, response?.errmsg)
            }
        })
    }

    class CardStatusResponse : BaseNetResponse() {
        var data: Map<String, Int>? = null
    }

    companion object {
        private val INSTANCE = ListenCardManager()

        @JvmStatic
        fun instance(): ListenCardManager = INSTANCE
    }
}
