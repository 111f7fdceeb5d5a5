/*
 * Assembles the common request parameters for pay calls and creates RPC services bound to one base
 * URL. buildBaseParams gathers device, app and order fields into a string map. buildParams and
 * buildParamsWithExtra pass that map, plus a request object, to HttpHelper to form the final
 * parameter map. The constructor initializes SystemUtil with the context before any of these calls
 * use it.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import nav.utils.AppLog;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import identity.OrangeViewDelegate;

import collection.MapUtil;

import java.util.HashMap;
import java.util.Map;

import device.DeviceInfo;

public class HttpManager {
    public static final String TAG = "HttpManager";
    public HttpHelper helper;
    public Context context;
    public UniversalPayParams payParams;
    public String baseUrl;


    public HttpManager(Context context, UniversalPayParams params, String baseUrl) {
        SystemUtil.init(context);
        this.context = context;
        this.helper = new HttpHelper();
        this.payParams = params;
        this.baseUrl = baseUrl;
    }

    public Map<String, Object> buildParams(Object obj) {
        return helper.buildParams(buildBaseParams(), obj);
    }

    /**
     * A new map is built on every call; later puts overwrite earlier ones with the same key, so
     * the order of the steps decides which value is sent.
     */
    public Map<String, String> buildBaseParams() {
        Map<String, String> map = new HashMap<>();
        map.put("appversion", SystemUtil.getVersionName(context));
        map.put("model", SystemUtil.getModel());
        map.put("os", Build.VERSION.RELEASE);
        map.put("channel",SystemUtil.getChannelId());
        // Without payParams, oid, product_id, access_key_id and the first token are left out. With
        // payParams, bid and accessKeyId are turned into strings, so a bid of 3 is sent as "3".
        if (payParams != null) {
            map.put("oid", payParams.oid);
            map.put("product_id", "" + payParams.bid);
            map.put("access_key_id", "" + payParams.accessKeyId);
            map.put("token", payParams.outToken);
        }
        // If any call in this block throws, the rest of the block is skipped, but the keys already
        // added stay and the partial map is still returned.
        try {
            map.put("lang", "zh-CN");
            map.put("suuid", OrangeViewDelegate.getSuuid());
            map.put("ddfp", SystemUtil.getIMEI());
            map.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            // Replaces the token taken from the pay params above
            map.put("token", PayBaseParamUtil.getParam(context, "token"));
            map.put("app_uni_id", DeviceInfo.getDeviceId(context));

            // Entries from the stored parameter map are applied last, so they override any key set
            // above; entries with a null key or a null value are skipped rather than stored.
            Map<String, Object> baseParams = PayBaseParamUtil.getParams(context);
            for (Map.Entry<String, Object> entry : baseParams.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    map.put(entry.getKey(), entry.getValue().toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.info(TAG, "buildBaseParams-> " + map.toString());
        return map;
    }

    public <T extends RpcService> T createService(Class<T> clazz) {
        // A new factory is built on each call; the returned service sends its requests to the
        // baseUrl given at construction.
        RpcServiceFactory rpcServiceFactory = new RpcServiceFactory(context);
        return rpcServiceFactory.createService(clazz, baseUrl);
    }

    public Map<String, Object> buildParamsWithExtra(@Nullable Map<String, String> extraParams, Object obj) {
        Map<String, String> params = buildBaseParams();
        // Extra parameters are merged after the base ones, so an extra "lang" replaces the base
        // "zh-CN"; a null or empty map leaves the base parameters as they are.
        if (!MapUtil.isEmpty(extraParams)) {
            params.putAll(extraParams);
        }
        return helper.buildParams(params, obj);
    }

}
