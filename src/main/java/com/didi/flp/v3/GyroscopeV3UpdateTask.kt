/*
 * Runnable carrying gyroscope axes as three floats plus two timestamps; run forwards them to
 * JniUtils.updateGyroscopeV3.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeV3UpdateTask(
    val x: Float,
    val y: Float,
    val z: Float,
    val localTimeMills: Long,
    val timeStampMs: Long
) : Runnable {
    override fun run() {
        JniUtils.updateGyroscopeV3(x, y, z, localTimeMills, timeStampMs)
    }
}
