package com.kf.universal.auth.api.verify;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.http.HttpHelper;
import com.kf.universal.base.http.HttpManager;
import com.kf.universal.open.param.VerifyParam;

import java.util.Map;

/**
 * Asks the pay server (HttpHelper.getBaseUrl) for the verify channels.
 */
public class VerifyApiImpl implements IVerifyApi {

    public interface VerifyService extends RpcService {
        @Path("/verify/channels")
        void getVerifyInfo(@QueryParameter("") Map<String, Object> params,
                           @TargetThread(ThreadType.MAIN) RpcService.Callback<VerifyBean> callback);
    }

    private final Context context;

    public VerifyApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getVerifyInfo(VerifyParam param, RpcService.Callback<VerifyBean> callback) {
        HttpManager manager = new HttpManager(context, null, HttpHelper.getBaseUrl());
        manager.createService(VerifyService.class).getVerifyInfo(manager.buildParams(param), callback);
    }
}
