/*
 * Creates a new concurrent set of microphone permission callbacks on each call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionChangedListenersInitializer :
    () -> MutableSet<MicPermissionCheckCallback> {
    /**
     * Adding the same callback twice keeps a single entry, judged by its equals and hashCode.
     */
    override fun invoke(): MutableSet<MicPermissionCheckCallback> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
