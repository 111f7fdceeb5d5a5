package com.didi.sdk.protobuf;

import okio.ByteString;

/** Stand-in for the push SDK's app push message: the payload that it carries. */
public final class PushMsg {

    public final ByteString payload;

    public PushMsg(ByteString payload) {
        this.payload = payload;
    }
}
