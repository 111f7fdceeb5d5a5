/*
 * Builds an empty thread-safe set of upload listeners on demand, with one new set per call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object AudioUploadListenersInitializer : () -> MutableSet<AudioRecordUploadListener> {
    /**
     * A null listener is rejected, since the backing ConcurrentHashMap refuses null keys.
     */
    override fun invoke(): MutableSet<AudioRecordUploadListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
