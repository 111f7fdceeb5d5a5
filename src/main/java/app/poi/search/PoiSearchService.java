package app.poi.search;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import app.poi.ResultCallback;

/**
 * 服务接口
 */
public interface PoiSearchService {

    /**
     * 获取 common 接口信息
     *
     * @param param 入参
     * @param callback 回调对象
     */
    void fetchCommonInfo(PoiSelectParam param, ResultCallback<RpcCommon> callback);

    /**
     * 获取推荐信息流结果
     *
     * @param param 入参
     * @param fromPoi poi数据
     * @param callback 回调对象
     */
    void fetchRecommendation(
            PoiSelectParam param, RpcPoi fromPoi, ResultCallback<RpcRecSug> callback);

    /**
     * 检索Poi
     *
     * @param param 入参
     * @param strategyUrl 检索url
     * @param callback 回调对象
     */
    void fetchPoiByName(
            final PoiSelectParam param, final String strategyUrl, ResultCallback<RpcCommon> callback);

    /**
     * 提交POI
     *
     * @param param 入参
     * @param poi poi数据
     * @param callback 回调对象
     */
    void submitPoi(PoiSelectParam param, RpcPoi poi, ResultCallback<HttpResultBase> callback);

    /**
     * 获取输入词补完
     *
     * @param param 入参
     * @param callback 回调对象
     */
    void fetchKeywords(PoiSelectParam param, ResultCallback<String> callback);

    /**
     * 获取推荐搜索词
     *
     * @param param 入参
     * @param callback 回调对象
     */
    void fetchHotSuggestions(PoiSelectParam param, ResultCallback<RpcRecSug> callback);

    /**
     * 获取搜索推荐信息流
     *
     * @param param 入参
     * @param callback 回调对象
     */
    void fetchSuggestions(PoiSelectParam param, ResultCallback<RpcRecSug> callback);

    /**
     * 上报poi数据
     *
     * @param param 入参
     * @param poi poi数据
     * @param callback 回调对象
     */
    void reportPoi(PoiSelectParam param, RpcPoi poi, ResultCallback<RpcCommon> callback);

    /**
     * 获取poi详细信息
     *
     * @param poiId poi id
     * @return RpcCommon 信息
     */
    RpcCommon fetchDetail(String poiId);

    /**
     * 缓存poi详细信息
     *
     * @param poiId poi id
     * @param rpcCommon RpcCommon 信息
     */
    void cacheDetail(String poiId, RpcCommon rpcCommon);

    /**
     * 处理选中的poi数据
     *
     * @param param 入参
     * @param poi poi数据
     */
    void selectPoi(PoiSelectParam param, RpcPoi poi);
}
