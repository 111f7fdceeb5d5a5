/*
 * Runnable that VdrSensorListener.onGyroscopeTimed posts; run passes its array and timestamps to
 * JniUtils.updateGyroscope.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeUpdateTaskCopy(
    val gyro: FloatArray,
    val localTimeMills: Long,
    val timeStampMs: Long
) : Runnable {
    override fun run() {
        JniUtils.updateGyroscope(gyro, localTimeMills, timeStampMs)
    }
}
