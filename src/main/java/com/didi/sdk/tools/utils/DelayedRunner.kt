package com.didi.sdk.tools.utils

/** Runs a task on the main thread after a delay; a null task is ignored. */
object DelayedRunner {
    @JvmStatic
    fun postDelayed(task: Runnable?, delayMillis: Long) {
        task?.let { Schedulers.postDelayed(it, delayMillis) }
    }
}
