package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

/**
 * Callbacks for one login attempt; the base class calls onSuccess or onFailure at most once per
 * set listener.
 */
public interface ThirdPartyLoginListener {

    /**
     * 登录成功
     *
     * @param token 登录成功的code
     */
    void onSuccess(String token, String data2);

    /**
     * 成功信息类
     */
    void onResponse(ThirdPartyLoginResp response);
    /**
     * 登录出错
     *
     * @param e 登录错误，可能是取消登录，或者其他异常
     */
    void onFailure(Exception e);
}
