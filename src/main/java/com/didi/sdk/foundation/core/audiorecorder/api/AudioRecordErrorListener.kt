package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Receives recording failures as an integer error code. No message or exception is passed.
 */
interface AudioRecordErrorListener {

    /**
     * 录音错误回调
     *
     * @param errCode 错误码
     */
    fun onRecordError(errCode: Int)
}
