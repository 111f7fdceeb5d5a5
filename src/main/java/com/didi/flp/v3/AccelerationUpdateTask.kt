/*
 * Runnable carrying one acceleration sample; run passes the array and both timestamps to
 * JniUtils.updateAcceleration.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class AccelerationUpdateTask(
    val acc: FloatArray,
    val localTimeMills: Long,
    val timeStampMs: Long
) : Runnable {
    override fun run() {
        JniUtils.updateAcceleration(acc, localTimeMills, timeStampMs)
    }

}
