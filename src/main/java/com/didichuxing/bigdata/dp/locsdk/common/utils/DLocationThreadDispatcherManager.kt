package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/** The location SDK's threads by name; callers hold the lock's write side to look up and create as one step. */
object DLocationThreadDispatcherManager {
    val lock = ReentrantReadWriteLock()
    private val dispatchers = HashMap<String, IThreadDispatcher>()

    /** The thread of that name, or null before it is made. */
    fun getDispatcher(name: String): IThreadDispatcher? = lock.read { dispatchers[name] }

    /** The thread of that name, made and kept on first use. */
    fun findDispatcher(name: String): IThreadDispatcher = lock.write {
        dispatchers.getOrPut(name) { DLocationThreadDispatcher(name) }
    }
}
