package app.scheduling

/** How a worker steals: by the mode of the tasks it runs (1 = blocking). */
class StealingMode(val taskContext: TaskContext)

fun interface TaskContext {
    fun taskMode(): Int
}
