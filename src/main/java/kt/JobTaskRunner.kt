package kt

import nav.utils.AppLog

/**
 * 定义：以 lambda 形式的 task ，简化 Runnable ，你必须告诉它这个任务的类型是 在 java 中是 Runnable、在 Kotlin 中是lambda
 */
class JobTaskRunner {
    /**
     * Exactly one of task and job is non-null, set by whichever constructor ran.
     */
    private val task: Runnable?
    private val job: (() -> Unit)?

    constructor(job: () -> Unit) {
        this.job = job
        this.task = null
    }

    constructor(job: Runnable) {
        this.task = job
        this.job = null
    }

    /**
     * 运行
     */
    fun run() {
        if (this.task == null && this.job != null) {
            job?.invoke()
        } else if (this.task != null && this.job == null) {
            task?.run()
        } else {
            // Not reached through the constructors, which always set exactly one field.
            AppLog.error("JobTaskRunner", "you must set job or task.")
        }

    }

}
