package app.poi.search;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.Map;

import app.poi.ResultCallback;

/**
 * The POI service's calls (suggestions, recommendations, common addresses, keywords, reports); each
 * returns its call, which cancel() stops.
 */
public interface PoiRpcService extends RpcService {

    @Path("/poiservice/sug")
    Object sug(@BodyParameter("") Map<String, Object> params, ResultCallback<RpcRecSug> callback);

    @Path("/poiservice/recsug")
    Object recSug(@BodyParameter("") Map<String, Object> params, ResultCallback<RpcRecSug> callback);

    @Path("/poiservice/hotsug")
    Object hotSug(@BodyParameter("") Map<String, Object> params, ResultCallback<RpcRecSug> callback);

    @Path("/poiservice/common")
    Object common(@BodyParameter("") Map<String, Object> params, ResultCallback<RpcCommon> callback);

    @Path("/poiservice/keywords")
    Object keywords(@BodyParameter("") Map<String, Object> params, ResultCallback<String> callback);

    @Path("/poiservice/submit")
    Object submit(@BodyParameter("") Map<String, Object> params, ResultCallback<HttpResultBase> callback);

    @Path("/poiservice/report")
    Object report(@BodyParameter("") Map<String, Object> params, ResultCallback<RpcCommon> callback);

    /** Posts to the service's own url, a search strategy's url. */
    Object byName(@BodyParameter("") Map<String, Object> params, ResultCallback<RpcCommon> callback);

    @Path("/poiservice/common/save")
    Object saveCommon(@BodyParameter("") Map<String, Object> params, ResultCallback<RpcCommon> callback);
}
