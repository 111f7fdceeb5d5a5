package com.didi.flp.v3

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

/** Serves as the lazy initializer in LocationDataCenter: the v3 engine's sensor listener. */
internal object VdrSensorListenerV3Factory : () -> VdrSensorListenerV3Factory.VdrSensorListener {

    override fun invoke(): VdrSensorListener {
        return VdrSensorListener()
    }

    /** Hands each acceleration and gyroscope sample, axis by axis, to the VDR thread. */
    internal class VdrSensorListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val now = System.currentTimeMillis()
            val timeStampMs = event.timestamp / 1_000_000
            val v = event.values
            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER ->
                    vdrThreadDispatcher().post(AccelerationV3UpdateTask(v[0], v[1], v[2], now, timeStampMs))
                Sensor.TYPE_GYROSCOPE ->
                    vdrThreadDispatcher().post(GyroscopeV3UpdateTask(v[0], v[1], v[2], now, timeStampMs))
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }
}
