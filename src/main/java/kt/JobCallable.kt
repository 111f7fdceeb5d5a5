/*
 * Runs whichever lambda or Callable the chosen constructor received and returns its result from
 * call.
 */
package kt

import java.util.concurrent.Callable
import nav.utils.AppLog

/**
 * 定义：以 lambda 形式的 task ，简化 Callable ，你必须告诉它这个任务的类型是 Callable 或 lambda
 */
class JobCallable<T> {
    private val callable: Callable<T>?
    private val job: (() -> T)?

    constructor(job: () -> T) {
        this.job = job
        this.callable = null
    }

    constructor(job: Callable<T>) {
        this.callable = job
        this.job = null
    }

    /**
     * 调用
     */
    fun call(): T? {
        // Each constructor sets one field and nulls the other, so these checks pick the stored
        // task; any other state logs an error and yields null.
        if (this.callable == null && this.job != null) {
            return job?.invoke()
        } else if (this.callable != null && this.job == null) {
            return callable?.call()
        } else {
            AppLog.error("JobCallable", "you must set job or task on Call.")
            return null
        }
    }

}
