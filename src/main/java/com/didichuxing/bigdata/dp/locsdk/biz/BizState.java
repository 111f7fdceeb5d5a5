package com.didichuxing.bigdata.dp.locsdk.biz;

/** The state of the business that uses the location SDK. */
public enum BizState {
    FOREGROUND,
    BACKGROUND
}
