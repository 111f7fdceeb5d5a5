package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo

/** Which recording-cache changes are passed over. */
object StatusListener {

    private val EXTEND_TYPES = setOf("type_extend_record_duration_change", "type_count_down_finish")

    /** Changes of the recording that goes on after a trip are passed over while that switch is off. */
    @JvmStatic
    fun shouldIgnore(type: String): Boolean = type in EXTEND_TYPES && !ExtendRecordControlApollo.isEnabled()
}
