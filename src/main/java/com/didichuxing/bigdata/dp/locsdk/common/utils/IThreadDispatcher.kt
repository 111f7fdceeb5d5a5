/*
 * Adds a lazily created main-thread Handler and two DSL helpers on dispatchers.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

/** 主线程的Handler, 延迟创建 */
val mainThread: Handler by lazy {
    Handler(Looper.getMainLooper())
}

/** 在当前线程直接执行block, 返回自身 */
inline fun IThreadDispatcher.dsl(crossinline block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
    block(this)
    return this
}

/** 把block抛到该线程中执行 */
inline fun IThreadDispatcher.runDsl(crossinline block: IThreadDispatcher.() -> Unit) {
    // The block runs later, wherever post delivers the Runnable, with the dispatcher as its
    // receiver.
    post(Runnable { block(this) })
}
