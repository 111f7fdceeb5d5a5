/*
 * Creates an empty concurrent set of recording-state listeners, and set semantics stop the same
 * listener from being registered twice.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object RecordStateListenersInitializer : () -> MutableSet<AudioRecordStateListener> {
    /**
     * Concurrent add and remove calls need no outside synchronization, because the backing map
     * handles them.
     */
    override fun invoke(): MutableSet<AudioRecordStateListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
