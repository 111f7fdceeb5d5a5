package com.didichuxing.bigdata.dp.locsdk.common.utils;

/** A thread of the location SDK that runs the work posted to it, in order. */
public interface IThreadDispatcher {
    void post(Runnable runnable);
}
