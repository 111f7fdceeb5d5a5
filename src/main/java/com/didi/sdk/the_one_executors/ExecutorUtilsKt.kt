package com.didi.sdk.the_one_executors

import java.util.concurrent.Callable
import kt.JobCallable
import kt.JobTaskRunner

/**
 * * If [this] less than 0L return [default] ,else return [this].
 * * if [this] 大于等于 0L 返回本身，否则返回默认值.
 *
 * @see selectLong
 * @return if >= 0L [this] else [default]
 */
public fun Long.negativeLongOrDefault(default: Long) =
    selectLong({ it < 0L }, default)

/**
 * * If [this] less than 0 return [default] ,else return [this].
 * * if [this] 大于等于 0 返回本身，否则返回默认值.
 *
 * @see selectInt
 * @return if >= 0 [this] else [default]
 */
public fun Int.negativeIntOrDefault(default: Int) =
    selectInt({ it < 0 }, default)

/**
 * Returns default when pre holds, else the receiver; pre sees only the receiver. Example:
 * 5L.selectLong({ it < 0L }, 9L) gives 5L, -1L gives 9L.
 */
public fun Long.selectLong(pre: (n: Long) -> Boolean, default: Long) =
    if (pre(this)) default else this

/**
 * Int twin of selectLong: default when pre holds. Example: (-3).selectInt({ it < 0 }, 7) gives 7.
 */
public fun Int.selectInt(pre: (n: Int) -> Boolean, default: Int) =
    if (pre(this)) default else this

/**
 * * [this] is Kotlin () -> Unit.
 * * wraps [this] into a [JobTaskRunner].
 */
public fun (() -> Unit).toJob() =
    JobTaskRunner(this)

/**
 * * [this] is Java Runnable.
 * * wraps [this] into a [JobTaskRunner].
 */
public fun Runnable.toJob() =
    JobTaskRunner(this)

/**
 * * [this] is Kotlin () -> T.
 * * wraps [this] into a [JobCallable].
 */
public fun <T> (() -> T).toCall() =
    JobCallable(this)

/**
 * * [this] is Java Callable<T>.
 * * wraps [this] into a [JobCallable].
 */
public fun <T> Callable<T>.toCall() =
    JobCallable(this)

/**
 * Session trace events numbered 1 to 3; TYPE_ values reuse 1 to 3, so the two sets must not be
 * mixed.
 */
public const val TRACE_SESSION_ADD = 1
public const val TRACE_SESSION_START = 2
public const val TRACE_SESSION_END = 3
public const val TYPE_CPU = 1
public const val TYPE_IO = 2
public const val TYPE_BACKUP = 3
public const val TAG = "TheOneExecutors"
