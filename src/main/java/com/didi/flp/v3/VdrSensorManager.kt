package com.didi.flp.v3

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache

/** The v3 engine's sensors: acceleration and gyroscope from Android's SensorManager, at game rate. */
class VdrSensorManager private constructor() {
    companion object {
        private val instance = VdrSensorManager()

        @JvmStatic
        fun getInstance(): VdrSensorManager = instance
    }

    private fun sensors(): SensorManager? =
        DAppContextCache.appContext?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

    fun register(listener: SensorEventListener) {
        val manager = sensors() ?: return
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE)) {
            manager.getDefaultSensor(type)?.let { manager.registerListener(listener, it, SensorManager.SENSOR_DELAY_GAME) }
        }
    }

    fun unregister(listener: SensorEventListener) {
        sensors()?.unregisterListener(listener)
    }
}
