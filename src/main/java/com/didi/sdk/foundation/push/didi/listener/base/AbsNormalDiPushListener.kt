/*
 * Decodes push bytes with Wire into the class given by payloadClass. Messages of type
 * kMsgTypeCdntSvrDownReq are decoded directly; all others are read first as a BinaryMsg whose
 * payload bytes are then decoded.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import java.io.IOException

abstract class AbsNormalDiPushListener<PayloadMsgType : Message> :
    AbsDiPushListener<PayloadMsgType>() {

    /**
     * An exception from either Wire parse propagates to onReceiveData, whose runCatching logs it.
     */
    @Throws(IOException::class)
    final override fun parsePayload(data: ByteArray): PayloadMsgType? {
        // 除 kMsgTypeCdntSvrDownReq 外，载荷都包在 BinaryMsg 中
        return if (msgTypeValue == MsgType.kMsgTypeCdntSvrDownReq.value) {
            @Suppress("UNCHECKED_CAST")
            parser.parseFrom(data, payloadClass()) as PayloadMsgType
        } else {
            val binaryMsg = parser.parseFrom(data, BinaryMsg::class.java)
            @Suppress("UNCHECKED_CAST")
            parser.parseFrom(binaryMsg.payload.toByteArray(), payloadClass()) as PayloadMsgType
        }
    }

}
