package com.didichuxing.bigdata.dp.locsdk.biz;

/** Told when the business that uses the location SDK changes state. */
public interface BizStateListener {
    void onBizStateChanged(BizState bizState, String bizName, String message);
}
