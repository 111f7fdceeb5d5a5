package com.didi.sdk.foundation.push.didi.listener

import app.message.DmcMessage
import app.push.api.MessageListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.google.gson.JsonParseException
import com.squareup.wire.Wire
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The message-centre (DMC) channel: each push carries a UnifyReq; it goes, with its body parsed
 * into each listener's type, to the listeners whose target types hold its msg_type.
 */
open class DmcDiPushListenerInner : AbsNormalDiPushListener<UnifyReq>() {

    private val listeners = CopyOnWriteArraySet<MessageListener<*>>()

    fun addListener(listener: MessageListener<*>) {
        listeners.add(listener)
    }

    fun removeListener(listener: MessageListener<*>) {
        listeners.remove(listener)
    }

    override fun msgType(): MsgType = MsgType.kMsgTypeDmcPushReq

    override fun payloadClass(): Class<UnifyReq> = UnifyReq::class.java

    override fun handleMsg(parser: Wire, msg: UnifyReq) {
        val type = msg.msg_type?.toIntOrNull() ?: return
        for (listener in listeners) {
            if (type in listener.getTargetMsgTypes()) deliver(listener, msg)
        }
    }

    private fun <T> deliver(listener: MessageListener<T>, msg: UnifyReq) {
        try {
            listener.onReceived(DmcMessage(msg, listener))
        } catch (e: JsonParseException) {
            SpiDepsApi.error("DmcPush -> ", "bad body of ${msg.msg_id}: ${e.localizedMessage}")
        }
    }
}
