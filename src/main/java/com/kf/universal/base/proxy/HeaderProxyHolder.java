/*
 * Static holder for the single header proxy. Each set replaces the previous one, and getProxy
 * returns null until the first set.
 */
package com.kf.universal.base.proxy;

import com.kf.universal.base.open.proxy.IHeaderProxy;

public class HeaderProxyHolder {

    public static IHeaderProxy proxy;

    public static void setProxy(IHeaderProxy headerProxy) {
        proxy = headerProxy;
    }

    public static IHeaderProxy getProxy() {
        return proxy;
    }
}
