/*
 * Exposes a held service config as a zero-argument function that reports whether debugging is on.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class InitDebuggableProvider (private val serviceConfig : AudioRecordServiceConfig) : () -> Boolean {
    override fun invoke (): Boolean {
        return serviceConfig.isDebuggable()
    }
}
