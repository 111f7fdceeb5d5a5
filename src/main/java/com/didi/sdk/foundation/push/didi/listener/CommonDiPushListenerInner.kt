package com.didi.sdk.foundation.push.didi.listener

import app.push.api.MessageHandler
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.AbsDiPushListener
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Wire
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The common push channel: each push is a BinaryMsg whose type names the message and whose payload
 * is its text; the text goes to the handlers of that type.
 */
open class CommonDiPushListenerInner : AbsDiPushListener<BinaryMsg>() {

    private val handlers = CopyOnWriteArraySet<MessageHandler>()

    fun addListener(handler: MessageHandler) {
        handlers.add(handler)
    }

    fun removeListener(handler: MessageHandler) {
        handlers.remove(handler)
    }

    override fun msgType(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    override fun payloadClass(): Class<BinaryMsg> = BinaryMsg::class.java

    override fun parsePayload(data: ByteArray): BinaryMsg? = parser.parseFrom(data, BinaryMsg::class.java)

    override fun handleMsg(parser: Wire, msg: BinaryMsg) {
        val text = msg.payload?.utf8()
        for (handler in handlers) {
            if (handler.getMsgType() == msg.type) handler.handleMessage(text)
        }
    }
}
