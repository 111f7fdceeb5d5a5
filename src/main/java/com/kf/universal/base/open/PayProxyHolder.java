/*
 * Singleton entry point through which the host installs the header and request-parameter providers
 * kept in HeaderProxyHolder and ParamProxyHolder. The header proxy is stored as given. The
 * parameter proxy is wrapped so that every parameter map carries a token entry.
 */
package com.kf.universal.base.open;

import android.content.Context;

import com.kf.universal.base.open.proxy.IHeaderProxy;
import com.kf.universal.base.open.proxy.IParamProxy;
import com.kf.universal.base.proxy.HeaderProxyHolder;
import com.kf.universal.base.proxy.ParamProxyHolder;
import com.kf.universal.base.singleton.SingletonHolder;

import java.util.HashMap;

public class PayProxyHolder {
    private PayProxyHolder() {

    }

    public static PayProxyHolder getInstance() {
        return SingletonHolder.getInstance(PayProxyHolder.class);
    }

    /**
     * 设置 header 代理
     */
    public void setHeaderProxy(IHeaderProxy headerProxy) {
        HeaderProxyHolder.setProxy(headerProxy);
    }

    /**
     * 设置 token 和 param info
     */
    public void setParamProxy(final IParamProxy paramProxy) {
        //请求参数中总是带上 token 字段
        ParamProxyHolder.setProxy(new IParamProxy() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                // The token goes in first, so a token key in the host's own map replaces it during
                // putAll.
                params.put("token", getToken(context));
                HashMap<String, Object> proxyParams = paramProxy == null ? null : paramProxy.getParams(context);
                if (proxyParams != null) {
                    params.putAll(proxyParams);
                }
                return params;
            }

            @Override
            public String getToken(Context context) {
                // With a null proxy the token is empty, and getParams then returns a map that
                // holds only that empty token.
                return paramProxy == null ? "" : paramProxy.getToken(context);
            }
        });
    }
}
