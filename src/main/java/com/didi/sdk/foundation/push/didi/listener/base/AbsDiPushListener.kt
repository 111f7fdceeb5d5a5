/*
 * Turns raw push bytes into a typed message and hands it to handleMsg on a chosen thread.
 * onReceiveData calls the subclass's parsePayload, logs and drops null data or a null result, and
 * passes each message to scheduleMsg, which posts it to the main thread, submits it to the
 * background scheduler or runs it inline. Errors in parsing and in handling are logged, not
 * rethrown.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.thread.ThreadMode
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.tools.utils.Schedulers
import com.squareup.wire.Wire

abstract class AbsDiPushListener<PayloadMsgType> : AbsPushRcvDataListener(),
    DiPushListener<PayloadMsgType> {
    companion object {
        const val TAG = "AbsDiPushListener -> "
    }

    // 这里默认在主线程中处理推送消息
    override fun getDiThreadMode(): DiPushListener.ThreadMode {
        return DiPushListener.ThreadMode.MAIN
    }

    /**
     * Final so the base receiver's thread choice always follows getDiThreadMode; each of the three
     * modes maps one to one.
     */
    final override fun getThreadMode(): ThreadMode {
        return when (getDiThreadMode()) {
            DiPushListener.ThreadMode.MAIN -> ThreadMode.MAIN
            DiPushListener.ThreadMode.BACKGROUND -> ThreadMode.BACKGROUND
            DiPushListener.ThreadMode.ASYNC -> ThreadMode.ASYNC
        }
    }

    @Throws(Throwable::class)
    abstract fun parsePayload(data: ByteArray): PayloadMsgType?

    private fun dispatchMsg(msg: PayloadMsgType) {
        handleMsg(parser, msg)
    }

    private fun scheduleMsg(msg: PayloadMsgType): () -> Unit {
        val dispatcher = {
            try {
                dispatchMsg(msg)
            } catch (e: Exception) {
                SpiDepsApi.error(TAG, "Exception is handling push. " + e.localizedMessage)
            }
        }
        // ASYNC, like any mode not matched, falls to else and runs the dispatch right on the
        // thread that called onReceiveData.
        when (threadMode) {
            ThreadMode.MAIN -> Schedulers.runInMainThread(dispatcher)
            ThreadMode.BACKGROUND -> Schedulers.submit(dispatcher)
            else -> dispatcher()
        }
        return dispatcher
    }

    protected val parser: Wire = Wire()

    final override fun getMsgTypeValue(): Int = msgType().value

    /**
     * A null pushMessageType reports 0.
     */
    final override fun getPushMessageTypeValue(): Int = pushMessageType()?.value ?: 0

    final override fun onReceiveData(data: ByteArray?) {
        kotlin.runCatching {
            if (!SpiDepsApi.isLoggable()) {
                SpiDepsApi.debug(TAG, "push: $msgTypeValue, $pushMessageTypeValue")
            }

            if (data == null) {
                SpiDepsApi.error(TAG, "empty push data")
            } else {
                val msg = parsePayload(data)
                if (msg == null) SpiDepsApi.error(TAG, "empty push msg") else scheduleMsg(msg)
            }
        }.onFailure {
            SpiDepsApi.error(TAG, "Failed to process push${it.localizedMessage}")
        }
    }

}
