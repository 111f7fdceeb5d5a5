package com.didi.sdk.tools.utils

import android.os.Looper
import com.peltelin.driver.util.MainThreadHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

/**
 * Runs work on the main thread (through MainThreadHandler) or on a shared pool of background
 * threads.
 */
object Schedulers {
    /**
     * Repeating work never runs more often than once a minute, whatever interval it is given.
     */
    private const val MIN_INTERVAL_MILLIS = 60_000L

    private val background: ExecutorService = Executors.newCachedThreadPool { task ->
        Thread(task, "Schedulers-background").apply { isDaemon = true }
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        MainThreadHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        MainThreadHandler.removeCallbacks(task)
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    @JvmStatic
    fun runInMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            MainThreadHandler.post(Runnable(block))
        }
    }

    @JvmStatic
    fun execute(task: Runnable) {
        background.execute(task)
    }

    /**
     * Null when the pool refused the task.
     */
    @JvmStatic
    fun submit(block: () -> Unit): Future<*>? = try {
        background.submit(Runnable(block))
    } catch (e: RejectedExecutionException) {
        null
    }

    @JvmStatic
    fun adjustInterval(intervalMillis: Long): Long = maxOf(intervalMillis, MIN_INTERVAL_MILLIS)
}
