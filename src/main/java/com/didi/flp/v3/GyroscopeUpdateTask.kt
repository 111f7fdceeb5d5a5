/*
 * Runnable carrying one gyroscope array and two timestamps; run forwards them unchanged to
 * JniUtils.updateGyroscope.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeUpdateTask(
    val gyro: FloatArray,
    val localTimeMills: Long,
    val timeStampMs: Long
) : Runnable {
    override fun run() {
        JniUtils.updateGyroscope(gyro, localTimeMills, timeStampMs)
    }
}
