package com.didi.sdk.push;

import com.didi.sdk.protobuf.PushMsg;

/** Stand-in for the push SDK's received push that carries a message. */
public class PushMsgResponse extends PushResponse {

    private final PushMsg pushMsg;

    public PushMsgResponse(PushMsg pushMsg) {
        this.pushMsg = pushMsg;
    }

    public PushMsg getPushMsg() {
        return pushMsg;
    }
}
