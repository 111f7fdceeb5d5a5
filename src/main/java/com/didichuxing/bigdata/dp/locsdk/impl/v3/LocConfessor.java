package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/** The location SDK's one-shot location request. */
class LocConfessor {
    /** Told the location that a one-shot request found. */
    interface RetrieveLocationCallback {
    }
}
