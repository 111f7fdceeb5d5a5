package kt

import java.util.concurrent.Callable

/**
 * 定义：Kotlin 中的 Callable 接口
 * lambda 简化的模版，只需要实现 call 方法
 */
interface CallableTask<T> : Callable<T>
