package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType

/** The message-centre (DMC) channel of the Hh business line. */
class HhDmcDiPushListenerInner : DmcDiPushListenerInner() {

    override fun msgType(): MsgType = MsgType.kMsgTypeHhDmcPushReq
}
