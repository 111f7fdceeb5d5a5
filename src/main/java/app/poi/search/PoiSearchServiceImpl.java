package app.poi.search;

import android.content.Context;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.PoiSelectPointPair;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.poi.BaseSource;
import app.poi.ResultCallback;
import okhttp3.Call;

/**
 * The POI service over the app's base url (RequestEnv): each call posts the page's parameters
 * (who asks, what type of address, the query and the points) and hands the answer to its callback.
 * A new suggestion request cancels the one still under way, so only the last text's answer arrives.
 */
public class PoiSearchServiceImpl extends BaseSource implements PoiSearchService {

    private final Map<String, RpcCommon> details = new ConcurrentHashMap<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private Call suggestionCall;

    public PoiSearchServiceImpl(Context context) {
        super(context);
    }

    private PoiRpcService service() {
        return getService(PoiRpcService.class, NetRequestManager.buildUrl(RequestEnv.getInstance().getBaseUrl()));
    }

    private Call track(Object call) {
        calls.removeIf(Call::isCanceled);
        calls.add((Call) call);
        return (Call) call;
    }

    /** Stops every request still under way; their callbacks are not called. */
    public void cancelAll() {
        for (Call call : calls) call.cancel();
        calls.clear();
    }

    private static Map<String, Object> params(PoiSelectParam param) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (param == null) return map;
        map.put("product_id", param.productid);
        map.put("acc_key", param.accKey);
        map.put("access_key_id", param.accessKeyId);
        map.put("caller_id", param.callerId);
        map.put("address_type", param.addressType);
        map.put("entrance_page_id", param.entrancePageId);
        if (param.getUserInfoCallback != null) {
            map.put("uid", param.getUserInfoCallback.getUid());
            map.put("token", param.getUserInfoCallback.getToken());
        }
        map.put("query", param.query == null ? "" : param.query);
        putPoi(map, "start_", param.startPoiAddressPair == null ? null : param.startPoiAddressPair.rpcPoi);
        putPoi(map, "end_", param.endPoiAddressPair == null ? null : param.endPoiAddressPair.rpcPoi);
        return map;
    }

    private static void putPoi(Map<String, Object> map, String prefix, RpcPoi poi) {
        if (poi != null && poi.isBaseInfoValid()) {
            map.put(prefix + "poi_id", poi.base_info.poi_id);
            map.put(prefix + "lat", poi.base_info.lat);
            map.put(prefix + "lng", poi.base_info.lng);
        }
    }

    @Override
    public void fetchCommonInfo(PoiSelectParam param, ResultCallback<RpcCommon> callback) {
        track(service().common(params(param), callback));
    }

    @Override
    public void fetchRecommendation(PoiSelectParam param, RpcPoi fromPoi, ResultCallback<RpcRecSug> callback) {
        Map<String, Object> map = params(param);
        putPoi(map, "from_", fromPoi);
        track(service().recSug(map, callback));
    }

    @Override
    public void fetchPoiByName(PoiSelectParam param, String strategyUrl, ResultCallback<RpcCommon> callback) {
        track(getService(PoiRpcService.class, strategyUrl).byName(params(param), callback));
    }

    @Override
    public void submitPoi(PoiSelectParam param, RpcPoi poi, ResultCallback<HttpResultBase> callback) {
        Map<String, Object> map = params(param);
        putPoi(map, "", poi);
        track(service().submit(map, callback));
    }

    @Override
    public void fetchKeywords(PoiSelectParam param, ResultCallback<String> callback) {
        track(service().keywords(params(param), callback));
    }

    @Override
    public void fetchHotSuggestions(PoiSelectParam param, ResultCallback<RpcRecSug> callback) {
        track(service().hotSug(params(param), callback));
    }

    @Override
    public void fetchSuggestions(PoiSelectParam param, ResultCallback<RpcRecSug> callback) {
        if (suggestionCall != null) suggestionCall.cancel();
        suggestionCall = track(service().sug(params(param), callback));
    }

    @Override
    public void reportPoi(PoiSelectParam param, RpcPoi poi, ResultCallback<RpcCommon> callback) {
        Map<String, Object> map = params(param);
        putPoi(map, "", poi);
        track(service().report(map, callback));
    }

    /** Saves the POI as the param's common address (home, company), named by the param's query. */
    public void saveCommonPoi(PoiSelectParam param, RpcPoi poi, ResultCallback<RpcCommon> callback) {
        Map<String, Object> map = params(param);
        putPoi(map, "", poi);
        track(service().saveCommon(map, callback));
    }

    @Override
    public RpcCommon fetchDetail(String poiId) {
        return poiId == null ? null : details.get(poiId);
    }

    @Override
    public void cacheDetail(String poiId, RpcCommon rpcCommon) {
        if (poiId != null && rpcCommon != null) details.put(poiId, rpcCommon);
    }

    /** The chosen POI becomes the param's start (pickup page) or else its end. */
    @Override
    public void selectPoi(PoiSelectParam param, RpcPoi poi) {
        PoiSelectPointPair pair = new PoiSelectPointPair();
        pair.rpcPoi = poi;
        if (param.addressType == 1) {
            param.startPoiAddressPair = pair;
        } else {
            param.endPoiAddressPair = pair;
        }
    }
}
