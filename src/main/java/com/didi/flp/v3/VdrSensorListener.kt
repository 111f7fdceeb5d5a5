/*
 * Routes sensor callbacks two ways: gyroscope, timed gyroscope, timed acceleration and orientation
 * samples become update tasks posted to the dispatcher from vdrThreadDispatcher(). Those samples,
 * plus magnetic and proximity ones, also go straight to OrderInfo.instance.report with a numeric
 * kind code. Callbacks with empty bodies drop their input.
 */
package com.didi.flp.v3

import vdr.OrderInfo
import vdr.SensorListenerContract

class VdrSensorListener : SensorListenerContract.SensorCallback {
    override fun onGyroscope(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        // The native update runs later on the dispatcher's thread, while the report below runs at
        // once on the calling thread, and the task holds this same array.
        vdrThreadDispatcher().post(
            GyroscopeUpdateTask(
                gyro,
                localTimeMills,
                timeStampMs
            )
        )
        // Reads indices 0 to 2, so the array needs at least three values; kind code 1.
        OrderInfo.instance.report(
            gyro[0],
            gyro[1],
            gyro[2],
            1,
            localTimeMills
        )
    }

    override fun onAcceleration(acc: FloatArray, localTimeMills: Long) {

    }

    override fun onGyroscopeTimed(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        vdrThreadDispatcher().post(
            GyroscopeUpdateTaskCopy(
                gyro,
                localTimeMills,
                timeStampMs
            )
        )
        // Kind code 4 separates timed gyroscope reports from those with code 1.
        OrderInfo.instance.report(
            gyro[0],
            gyro[1],
            gyro[2],
            4,
            localTimeMills
        )
    }

    override fun onPressure(fs: FloatArray?, localTimeMills: Long) {

    }

    override fun onPressureTimed(fs: FloatArray?, localTimeMills: Long) {

    }

    override fun onTemperature(fs: FloatArray?) {

    }

    override fun onTemperatureTimed(fs: FloatArray?, localTimeMills: Long) {

    }

    override fun onHumidity(fs: FloatArray?) {

    }

    override fun onProximity(fs: FloatArray?, localTimeMills: Long) {
        // A null array is ignored; otherwise only the first value is reported, with 0 for the
        // other two and kind code 2.
        if (fs != null) {
            OrderInfo.instance.report(fs[0], 0f, 0f, 2, localTimeMills)
        }

    }

    override fun onProximityTimed(fs: FloatArray?, localTimeMills: Long) {

    }

    override fun onHeartRate(fs: FloatArray?) {

    }

    override fun onOrientation(
        x: Float,
        y: Float,
        z: Float,
        localTimeMills: Long,
        timeStampMs: Long
    ) {
        // localTimeMills fills the task's single timestamp; timeStampMs is not passed on.
        vdrThreadDispatcher().post(OrientationUpdateTask(x, y, z, localTimeMills))
        OrderInfo.instance.report(x, y, z, 5, localTimeMills)
    }

    override fun onMagnetic(mag: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        // Magnetic data is only reported, with kind code 3, and never posted as a task.
        OrderInfo.instance.report(mag[0], mag[1], mag[2], 3, localTimeMills)
    }

    override fun onStep(fs: FloatArray?) {

    }

    override fun onAccelerationTimed(acc: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        vdrThreadDispatcher().post(
            AccelerationUpdateTask(
                acc,
                localTimeMills,
                timeStampMs
            )
        )
        // Kind code 0.
        OrderInfo.instance.report(
            acc[0],
            acc[1],
            acc[2],
            0,
            localTimeMills
        )
    }

}
