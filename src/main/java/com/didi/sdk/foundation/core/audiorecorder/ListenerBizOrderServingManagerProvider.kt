/*
 * Supplies the order-serving manager from whatever config the impl holds at call time, not at
 * construction.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class ListenerBizOrderServingManagerProvider(private val impl: AudioRecordServiceProviderImpl) : () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager? {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager? {
        // Yields null if the config or its bizManagers is absent.
        return impl.serviceConfigOf()?.bizManagers?.bizOrderServingManager
    }
}
