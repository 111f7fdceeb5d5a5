package app.push.api

import app.annotation.RuntimeTypeMarker

/**
 * Unlike MessageListener, this receives the raw message string, which may be null.
 */
@RuntimeTypeMarker
interface MessageHandler {

    /**
     * 期望接收到的消息type
     */
    fun getMsgType(): Int

    /**
     * 处理接收到的消息内容.
     * @param msg 消息内容
     */
    fun handleMessage(msg: String?)
}
