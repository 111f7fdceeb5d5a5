package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.squareup.wire.Wire
import org.json.JSONObject

/** Marketing messages of the Hh business line: each push's UnifyReq body, as JSON, goes to handlePushData. */
open class HhMarketingMsgDiPushListener : AbsNormalDiPushListener<UnifyReq>() {

    override fun msgType(): MsgType = MsgType.kMsgTypeHhMarketingMsgReq

    override fun payloadClass(): Class<UnifyReq> = UnifyReq::class.java

    override fun handleMsg(parser: Wire, msg: UnifyReq) {
        handlePushData(msg.msg_body?.let { JSONObject(it) })
    }

    open fun handlePushData(data: JSONObject?) {
    }
}
