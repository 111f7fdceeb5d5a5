/*
 * Runnable carrying three orientation floats and one timestamp, forwarded unchanged to
 * JniUtils.updateOrientation when run.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class OrientationUpdateTask(
    val x: Float,
    val y: Float,
    val z: Float,
    val timeStamp: Long
) : Runnable {
    override fun run() {
        JniUtils.updateOrientation(x, y, z, timeStamp)
    }
}
