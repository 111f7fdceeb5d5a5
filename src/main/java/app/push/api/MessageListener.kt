package app.push.api

import app.annotation.RuntimeTypeMarker
import app.message.DmcMessage

/**
 * 直接接收结构体消息的监听器.
 */

@RuntimeTypeMarker
interface MessageListener<T> {

    /**
     * 获取期望的消息类型.
     */
    fun getTargetMsgTypes(): IntArray

    /**
     * 处理接收到的Message.
     * @param dmcMsg 接收到的Message对象
     */
    fun onReceived(dmcMsg: DmcMessage<T>)

}
