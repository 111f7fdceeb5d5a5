package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

/**
 * Both hooks take and return nullable values, so an implementation may receive null and may also
 * return null.
 */
interface INetResponseInterceptor {
    /**
     * provide access for modifying [HttpRpcResponse].
     */
    fun transformNetResponse(response: HttpRpcResponse?): HttpRpcResponse?

    /**
     * provide access for modifying [Response] of a [Call].
     */
    fun intercept(call: Call, response: Response?): Response?
}
