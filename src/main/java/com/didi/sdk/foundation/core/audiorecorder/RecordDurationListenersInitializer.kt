/*
 * Returns a fresh concurrent set to hold recording-duration listeners on each call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object RecordDurationListenersInitializer :
    () -> MutableSet<AudioRecordDurationListener> {
    /**
     * Passing null to add throws NullPointerException rather than storing the value.
     */
    override fun invoke(): MutableSet<AudioRecordDurationListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
