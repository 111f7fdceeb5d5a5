package com.didi.sdk.foundation.push.didi.listener

import app.annotation.AliasInfo
import com.didi.sdk.business.api.PushMessageCallback
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.squareup.wire.Wire
import locator.ServiceLocator

/** Pay-request pushes from the server: each goes to the registered PushMessageCallbacks. */
@AliasInfo(DiPushListener::class)
class PayReqDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {

    override fun msgType(): MsgType = MsgType.kMsgTypeCdntSvrDownReq

    override fun payloadClass(): Class<DriverMsgPayReq> = DriverMsgPayReq::class.java

    override fun handleMsg(parser: Wire, msg: DriverMsgPayReq) {
        for (callback in ServiceLocator.load(PushMessageCallback::class.java)) {
            callback.onPushMessage(msg)
        }
    }
}
