package com.didi.flp.v3

import android.location.Location
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation

/** The VDR thread's work that hands the engine fixes, raw sensor data, order and route state. */
class UpdateLocationTask(val location: Location) : Runnable {
    override fun run() {
        JniUtils.updateLocation(location)
    }
}

class UpdateWifiLocationTask(val wifiLocation: DidiWifiLocation) : Runnable {
    override fun run() {
        JniUtils.updateWifiLocation(wifiLocation)
    }
}

class UpdateSensorDataTask(val data: ByteArray) : Runnable {
    override fun run() {
        JniUtils.updateSensorData(data)
    }
}

class ResetSensorStateTask private constructor() : Runnable {
    companion object {
        @JvmField
        val instance = ResetSensorStateTask()
    }

    override fun run() {
        JniUtils.resetSensorState()
    }
}

class SetOrderStartFlagTask(val flag: Int) : Runnable {
    override fun run() {
        JniUtils.setOrderStartFlag(flag)
    }
}

class SetOrderStageTask(val orderStage: Int) : Runnable {
    override fun run() {
        JniUtils.setOrderStage(orderStage)
    }
}

class StartOrderTask(val orderStartFlag: Int, val orderId: String) : Runnable {
    override fun run() {
        JniUtils.setOrderStartFlag(orderStartFlag)
        JniUtils.setOrderId(orderId)
    }
}

class SetRouteInfoTask(val allRouteID: LongArray?, val currentRouteID: Long) : Runnable {
    override fun run() {
        JniUtils.setRouteInfo(allRouteID ?: LongArray(0), currentRouteID)
    }
}
