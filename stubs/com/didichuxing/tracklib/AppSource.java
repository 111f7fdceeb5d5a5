package com.didichuxing.tracklib;

/** Stand-in for the security track library's app sources. */
public enum AppSource {
    DIDI_DRIVER, DIDI_HITCHHIKING
}
