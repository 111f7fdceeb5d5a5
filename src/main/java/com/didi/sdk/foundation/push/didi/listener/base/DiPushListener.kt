package com.didi.sdk.foundation.push.didi.listener.base

import app.annotation.RuntimeTypeMarker
import com.didi.sdk.foundation.protobuf.MsgType
import com.squareup.wire.ProtoEnum
import com.squareup.wire.Wire

/**
 * A typed push handler: the push's type, the class of its payload, the thread it is handled on and
 * the handling. Providers listed in the registry are added by DiPushCenter.
 */
@RuntimeTypeMarker
interface DiPushListener<T> {

    enum class ThreadMode { MAIN, BACKGROUND, ASYNC }

    fun getDiThreadMode(): ThreadMode

    fun msgType(): MsgType

    /** The type inside the push's BinaryMsg, or null for any. */
    fun pushMessageType(): ProtoEnum? = null

    fun payloadClass(): Class<T>

    fun handleMsg(parser: Wire, msg: T)
}
