package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.open.param.VerifyParam;

/**
 * The verify server's calls.
 */
public interface IVerifyApi {
    /** The verification channels offered for the order of param. */
    void getVerifyInfo(VerifyParam param, RpcService.Callback<VerifyBean> callback);
}
