package com.didi.sdk.push;

import com.didi.sdk.foundation.protobuf.MsgType;

/**
 * Stand-in for the push SDK's listener key: the message type of the push and the type inside it
 * (the BinaryMsg's type).
 */
public final class PushKey {

    public final int msgType;
    public final int pushMessageType;

    PushKey(int msgType, int pushMessageType) {
        this.msgType = msgType;
        this.pushMessageType = pushMessageType;
    }

    public static final class Creator {
        private Creator() {
        }

        /** The key of the app pushes that carry the command cmd. */
        public static PushKey createAppPushMsgKey(int cmd) {
            return new PushKey(MsgType.kMsgTypeAppPushMessageReq.getValue(), cmd);
        }
    }
}
