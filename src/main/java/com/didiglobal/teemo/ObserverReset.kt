/*
 * Logs a reset, then returns the Observer instance's type, level, start time, count and pages to
 * starting values.
 */
package com.didiglobal.teemo

/**
 * Observer 重置逻辑, 复位函数
 */
internal object ObserverReset : () -> Unit {
    override fun invoke() {
        logMessage("Observer, reset")
        Observer.instance.apply {
            type = Type.UNKNOWN
            level = -1
            startTime = 0L
            count = 0
            pages.clear()
        }
    }
}
