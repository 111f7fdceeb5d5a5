/*
 * Wraps a Kotlin function so that it can be passed wherever a Runnable is expected.
 */
package com.didiglobal.teemo

internal class FunctionRunnable(val function: () -> Unit) : Runnable {
    override fun run() = function()
}
