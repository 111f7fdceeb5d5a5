/*
 * Supplies the online-state manager from whatever config the impl holds at call time.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class ListenerBizOnlineStateManagerProvider(private val impl: AudioRecordServiceProviderImpl) : () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager? {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager? {
        // Null when no config or no bizManagers is set.
        return impl.serviceConfigOf()?.bizManagers?.bizOnlineStateManager
    }
}
