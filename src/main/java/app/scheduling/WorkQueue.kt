package app.scheduling

internal const val BUFFER_CAPACITY_BASE = 7
/**
 * 1 shl 7 = 128 slots, a power of two, so MASK (127) wraps indices.
 */
internal const val BUFFER_CAPACITY = 1 shl BUFFER_CAPACITY_BASE
internal const val MASK = BUFFER_CAPACITY - 1

internal const val TASK_STOLEN = -1L

// Work-stealing mode param
internal const val STEAL_ANY = 3 // Steal any task
internal const val STEAL_CPU_ONLY = 2 // Steal only CPU tasks
 internal const val STEAL_BLOCKING_ONLY = 1 // Steal only blocking tasks
internal const val NOTHING_TO_STEAL = -2L

// A task whose context mode is 1 is blocking and may only be stolen as such
internal fun maskForStealingMode(mode: StealingMode): Int {
    // Any mode other than 1 counts as CPU-only.
    return if (mode.taskContext.taskMode() != 1) STEAL_CPU_ONLY else STEAL_BLOCKING_ONLY
}
