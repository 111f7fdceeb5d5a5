/*
 * Declares two asynchronous RPC calls, for a comment result and for comment configuration, each
 * taking a parameter map.
 */
package app.keyreport.rpc

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface ExpCommentService {
    /**
     * The result arrives through the callback, not as a return value.
     */
    fun fetchExpCommentResult(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)
    fun fetchExpCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)
}
