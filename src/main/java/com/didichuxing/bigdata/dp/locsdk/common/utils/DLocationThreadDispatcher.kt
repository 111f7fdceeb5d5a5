package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.HandlerThread

/**
 * A named HandlerThread of the location SDK. An error thrown by posted work goes to the exception
 * handler, when one is set, and the thread lives on.
 */
class DLocationThreadDispatcher(val name: String) : IThreadDispatcher {
    private val thread = HandlerThread("DLocation-$name").apply { start() }
    private val handler = Handler(thread.looper)

    @Volatile
    private var exceptionHandler: ((Thread, Throwable) -> Unit)? = null

    fun setExceptionHandler(handler: (Thread, Throwable) -> Unit) {
        exceptionHandler = handler
    }

    override fun post(runnable: Runnable) {
        handler.post {
            try {
                runnable.run()
            } catch (error: Throwable) {
                exceptionHandler?.invoke(thread, error) ?: throw error
            }
        }
    }
}
