/*
 * Supplies the passport manager from whatever config the impl holds at call time.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class ListenerBizPassportManagerProvider(private val impl: AudioRecordServiceProviderImpl) : () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager? {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager? {
        // Null when no config or no bizManagers is set.
        return impl.serviceConfigOf()?.bizManagers?.bizPassportManager
    }
}
