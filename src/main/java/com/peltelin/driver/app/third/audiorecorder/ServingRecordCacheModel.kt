package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/** A cached order of the in-trip recording and the seconds its recording still goes on after the trip. */
class ServingRecordCacheModel(orderInfo: NOrderInfo, duration: Long) {

    var orderInfo: NOrderInfo = orderInfo
        private set

    var duration: Long = duration
        private set

    /** Takes the order's new state; true when its recording flag changed. */
    fun updateOrderInfo(info: NOrderInfo): Boolean {
        val changed = info.mRecordInfo?.flag != orderInfo.mRecordInfo?.flag
        orderInfo = info
        return changed
    }

    /** The recording goes on for the given seconds from now. */
    fun prolongDuration(seconds: Long) {
        duration = seconds
    }

    /** The seconds left after time has passed. */
    fun reduceDuration(remaining: Long) {
        duration = remaining
    }
}
