package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Receives the current recording duration as an Int. The unit is not fixed by this interface.
 */
interface AudioRecordDurationListener {

    /**
     * 录音时长反馈
     *
     * @param duration 当前录音时长
     */
    fun onRecordDuration(duration: Int)
}
