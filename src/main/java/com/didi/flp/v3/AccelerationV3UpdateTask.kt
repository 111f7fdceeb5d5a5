/*
 * Runnable carrying acceleration as three separate floats plus two timestamps; run forwards them
 * unchanged to JniUtils.updateAccelerationV3.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class AccelerationV3UpdateTask(
    val x: Float,
    val y: Float,
    val z: Float,
    val localTimeMills: Long,
    val timeStampMs: Long
) : Runnable {
    override fun run() {
        JniUtils.updateAccelerationV3(x, y, z, localTimeMills, timeStampMs)
    }

}
