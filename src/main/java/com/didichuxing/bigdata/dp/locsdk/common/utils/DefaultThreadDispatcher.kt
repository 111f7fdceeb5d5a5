/*
 * Lazily builds two dispatchers, "Log" and "Ordinary". On first access, each is looked up through
 * DLocationThreadDispatcherManager under its write lock, with findDispatcher as the fallback when
 * getDispatcher yields no DLocationThreadDispatcher. Each is then given a handler that passes
 * errors to LogHelper.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import kotlin.concurrent.withLock

/**
 * 默认的线程池
 *
 * 内部做了一层延迟加载操作
 */

val logWorkThreadDispatcher: IThreadDispatcher by lazy {
    // Holding the write lock keeps the lookup and its fallback as one step against other holders
    // of that lock.
    DLocationThreadDispatcherManager.lock.writeLock().withLock {
        DLocationThreadDispatcherManager.getDispatcher("Log") as? DLocationThreadDispatcher
            ?: DLocationThreadDispatcherManager.findDispatcher("Log") as DLocationThreadDispatcher
    }.also {
        it.setExceptionHandler { _, error ->
            LogHelper.logError(error)
        }
    }
}

val ordinaryWorkThreadDispatcher: IThreadDispatcher by lazy {
    DLocationThreadDispatcherManager.lock.writeLock().withLock {
        // Same lookup as above, keyed by "Ordinary".
        DLocationThreadDispatcherManager.getDispatcher("Ordinary") as? DLocationThreadDispatcher
            ?: DLocationThreadDispatcherManager.findDispatcher("Ordinary") as DLocationThreadDispatcher
    }.also {
        it.setExceptionHandler { _, error ->
            LogHelper.logError(error)
        }
    }
}
