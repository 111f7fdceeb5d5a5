package com.didi.sdk.dpush.thread;

/** Stand-in for the push SDK's thread choice: where a data listener is called. */
public enum ThreadMode {
    MAIN, BACKGROUND, ASYNC
}
