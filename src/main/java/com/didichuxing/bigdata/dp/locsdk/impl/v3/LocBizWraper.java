/*
 * Passes a value through a list of StrategyInterceptor instances in insertion order. Each
 * interceptor's output becomes the next one's input.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class LocBizWraper<T> {
    public List<StrategyInterceptor<T>> interceptors = new CopyOnWriteArrayList<>();

    /**
     * The null check runs before each interceptor. Once any interceptor returns null, the rest are
     * skipped and null is returned. An empty list returns t unchanged.
     */
    public T intercept(T t) {
        for (StrategyInterceptor<T> interceptor : interceptors) {
            if (t == null) {
                break;
            }
            t = interceptor.intercept(t);
        }
        return t;
    }

    /**
     * The contains check, based on equals, keeps an interceptor from running twice in one chain.
     */
    public void addInterceptor(StrategyInterceptor interceptor) {
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }

    public void removeInterceptor(StrategyInterceptor interceptor) {
        if (interceptors.contains(interceptor)) {
            interceptors.remove(interceptor);
        }
    }
}
