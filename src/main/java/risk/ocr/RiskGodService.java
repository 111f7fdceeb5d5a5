/*
 * Declares four remote calls to risk-gateway endpoints as an annotated RpcService interface, with
 * no implementation here. On each method, annotations name the path, a request serializer, a
 * response deserializer and a JSON content type. Every call takes a query map and a callback and
 * returns Object. TargetThread asks for the callback on the main thread. Two calls decode the
 * reply into DoorGodResponse models, while the other two hand back the raw string.
 */
package risk.ocr;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.security.ocr.doorgod.model.DoorGodResponse;
import com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult;
import com.didichuxing.security.ocr.doorgod.model.X1RuleCheckRespResult;

import java.util.Map;

import http.ContentType;
import serializer.RequestSerializer;

/**
 * The interceptor is declared once on the interface, so it covers all four calls alike.
 */
@Interception(BizAccessInterceptor.class)
public interface RiskGodService extends RpcService {

    /**
     * Body and query each go in as whole maps under empty parameter names. The reply is read by a
     * Gson-based deserializer into a DoorGodResponse wrapping X1RuleCheckRespResult.
     */
    @Serialization(RequestSerializer.class)
    @Deserialization(com.didichuxing.foundation.gson.JsonDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_x1_rule_check_sdk")
    @ContentType(contentType = "application/json")
    Object checkX1Rule(@BodyParameter("") Map<String, Object> body,
                       @QueryParameter("") Map<String, Object> query,
                       @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<X1RuleCheckRespResult>> callback);

    /**
     * Same shape as checkX1Rule; only the path and the wrapped result type, VinAnalysisRespResult,
     * differ.
     */
    @Serialization(RequestSerializer.class)
    @Deserialization(com.didichuxing.foundation.gson.JsonDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_vin_analysis_sdk")
    @ContentType(contentType = "application/json")
    Object analyzeVin(@BodyParameter("") Map<String, Object> body,
                      @QueryParameter("") Map<String, Object> query,
                      @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<VinAnalysisRespResult>> callback);

    /**
     * Unlike the map-based calls, the body here is built from four named fields, with bizCode as
     * an int. The reply is left as a plain String for the caller to parse.
     */
    @Serialization(RequestSerializer.class)
    @Deserialization(StringDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk")
    @ContentType(contentType = "application/json")
    Object getOcrSdk(@BodyParameter("oneId") String oneId,
                     @BodyParameter("bizCode") int bizCode,
                     @BodyParameter("token") String token,
                     @BodyParameter("dataJson") String data,
                     @QueryParameter("") Map<String, Object> query,
                     @TargetThread(ThreadType.MAIN) Callback<String> callback);

    /**
     * Takes a whole body map like the first two calls but returns a raw String like getOcrSdk. Its
     * path is getOcrSdk's with an _encrypt suffix.
     */
    @Serialization(RequestSerializer.class)
    @Deserialization(StringDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk_encrypt")
    @ContentType(contentType = "application/json")
    Object getOcrSdkEncrypt(@BodyParameter("") Map<String, Object> body,
                            @QueryParameter("") Map<String, Object> query,
                            @TargetThread(ThreadType.MAIN) Callback<String> callback);
}
