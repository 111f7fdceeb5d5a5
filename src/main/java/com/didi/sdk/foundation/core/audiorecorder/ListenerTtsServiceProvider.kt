/*
 * Supplies the TTS service from whatever config the impl holds at call time.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class ListenerTtsServiceProvider(private val impl: AudioRecordServiceProviderImpl) : () -> AudioRecordServiceConfig.AudioRecordBizManagers.TtsService? {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.TtsService? {
        // Null if either the config or bizManagers is missing.
        return impl.serviceConfigOf()?.bizManagers?.ttsService
    }
}
