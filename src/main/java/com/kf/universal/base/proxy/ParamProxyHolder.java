/*
 * Static holder for the parameter proxy that PayProxyHolder.setParamProxy fills in. getProxy
 * returns null until then.
 */
package com.kf.universal.base.proxy;

import com.kf.universal.base.open.proxy.IParamProxy;

/**
 * 代理类,参数
 */
public class ParamProxyHolder {

    public static IParamProxy proxy;

    public static void setProxy(IParamProxy paramProxy) {
        proxy = paramProxy;
    }

    public static IParamProxy getProxy() {
        return proxy;
    }
}
