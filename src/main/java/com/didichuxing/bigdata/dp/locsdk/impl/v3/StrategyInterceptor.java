package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/** One step of a location strategy's chain: returns the value changed, or null to stop the chain. */
interface StrategyInterceptor<T> {
    T intercept(T t);
}
