/*
 * Declares one asynchronous RPC endpoint, together with the keys and negative error codes used to
 * report its failures. queryRecorderInfo posts a map as a JSON body, and a RecoderInfoResponse is
 * handed to the callback.
 */
package app.recorder;

import com.didi.loc.btclient.btinfo.RecoderInfoResponse;
import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.gson.ndeenihhtntueenrredeqwulnnv_2;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.didichuxing.foundation.rpc.annotation.Transportation;

import java.util.Map;

import app.rpc.RequestConfig;

/**
 * Every call goes through UrlRpcInterceptorV2 and is carried by RootCATransporter. Connect, read
 * and write each give up after 10000 ms (10 s).
 */
@Interception(value = {UrlRpcInterceptorV2.class})
@Timeout(connectTimeout = 10000, readTimeout = 10000, writeTimeout = 10000)
@Transportation(RootCATransporter.class)
public interface RecorderInfoService extends RpcService {

    // These two strings are keys under which a result code and an exception message can be
    // attached as extra information.
    String EXTRA_INFO_RE_CODE_KEY = "RequestRecorderInfoService.EXTRA_INFO_RE_CODE";
    String EXTRA_INFO_EXCEPT_MSG_KEY = "RequestRecorderInfoService.EXTRA_INFO_EXCEPT_MSG";

    // All error codes are negative, running from -1 (unknown) to -5 (cancelled).
    int ERR_UNKNOWN = -1;
    int ERR_TIMEOUT = -2;
    int ERR_NETWORK = -3;
    int ERR_PARSE = -4;
    int ERR_CANCELLED = -5;

    // The body is sent as application/json with one fixed extra header. The map is serialized and
    // the reply deserialized by the two gson-package classes named in the annotations.
    @RequestConfig(contentType = "application/json", headers = {"didi-header-rid:0000D001-0000-1000-8000-00805F9B34FB"})
    @Serialization(ndeenihhtntueenrredeqwulnnv_2.class)
    @Deserialization(com.didichuxing.foundation.gson.ndeenihhtntueenrredegidrpdcg_2.class)
    void queryRecorderInfo(@BodyParameter("") Map<String, Object> param, Callback<RecoderInfoResponse> callback);
}
