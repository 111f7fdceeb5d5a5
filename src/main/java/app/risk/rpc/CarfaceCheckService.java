/*
 * Declares an RPC call that posts a check request as JSON to a risk gateway path. The RPC
 * framework builds the implementation from the annotations: each call passes through
 * BizAccessInterceptor, RequestSerializer writes the body parameters, and the named deserializer
 * decodes the response. The response is then handed to the callback on the main thread.
 */
package app.risk.rpc;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.io.ndeenihhtntueenrredeyanbnrc_2;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Map;

import request.PostRequest;

import serialization.RequestSerializer;

@Interception(BizAccessInterceptor.class)
public interface CarfaceCheckService extends RpcService {

    /**
     * oneId, bizCode, token and dataJson become JSON body fields, and the caller's map is attached
     * under a query parameter with an empty name.
     */
    @Path("sec/risk-gateway/common/dd_carface_check_sdk_jalnovel")
    @Serialization(RequestSerializer.class)
    @Deserialization(ndeenihhtntueenrredeyanbnrc_2.class)
    @PostRequest(contentType = "application/json")
    Object checkCarface(@BodyParameter("oneId") String oneId,
                        @BodyParameter("bizCode") int bizCode,
                        @BodyParameter("token") String token,
                        @BodyParameter("dataJson") String dataJson,
                        @QueryParameter("") Map<String, Object> queryParams,
                        @TargetThread(ThreadType.MAIN) Callback<String> callback);
}
