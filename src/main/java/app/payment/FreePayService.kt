/*
 * Declares one remote call that queries free-pay info at /freepay/info. Query parameters come from
 * a map, and the result arrives as a String through a callback.
 */
package app.payment

import com.didichuxing.foundation.gson.ndeenihhtntueenrredeqwulnnv_2
import com.didichuxing.foundation.io.ndeenihhtntueenrredeyanbnrc_2
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Deserialization
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.QueryParameter
import com.didichuxing.foundation.rpc.annotation.Serialization
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType

interface FreePayService : RpcService {
    /**
     * Request and response conversion use the classes named here, and the callback is marked to
     * run on the main thread.
     */
    @Serialization(ndeenihhtntueenrredeqwulnnv_2::class)
    @Deserialization(ndeenihhtntueenrredeyanbnrc_2::class)
    @Path("/freepay/info")
    fun queryFreePayInfo(
        @QueryParameter("") params: Map<String, Any?>?,
        @TargetThread(ThreadType.MAIN) callback: RpcService.Callback<String>
    )
}
