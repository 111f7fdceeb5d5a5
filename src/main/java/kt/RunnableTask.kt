package kt

/**
 * 定义：Kotlin 中的 Runnable 接口
 * lambda 简化的模版，只需要实现 run 方法
 */
interface RunnableTask : Runnable {}
