package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType

/** The common push channel of the Hh business line. */
class HhCommonDiPushListenerInner : CommonDiPushListenerInner() {

    override fun msgType(): MsgType = MsgType.kMsgTypeHhAppPushMessageReq
}
