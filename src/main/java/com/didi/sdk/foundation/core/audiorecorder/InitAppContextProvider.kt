/*
 * Exposes a held service config as a zero-argument function that yields the application Context.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class InitAppContextProvider (private val serviceConfig : AudioRecordServiceConfig) : () -> Context {
    override fun invoke (): Context {
        // Read from the config on each call and never cached.
        return serviceConfig.getAppContext()
    }
}
