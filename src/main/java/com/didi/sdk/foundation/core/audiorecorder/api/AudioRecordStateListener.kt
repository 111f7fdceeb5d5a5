package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Told each change of the recorder's state, as RecordFlags bits (0 when idle).
 */
interface AudioRecordStateListener {
    fun onRecordStateChanged(flags: Int)
}
