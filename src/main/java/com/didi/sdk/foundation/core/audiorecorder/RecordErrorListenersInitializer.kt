/*
 * Supplies an empty thread-safe set of recording error listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object RecordErrorListenersInitializer :
    () -> MutableSet<AudioRecordErrorListener> {
    /**
     * The set can be iterated while other threads change its listeners, without any outside
     * locking.
     */
    override fun invoke(): MutableSet<AudioRecordErrorListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
