/*
 * Supplies the FragmentActivity held by the impl's current config, or null when no config is set.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity

internal class PermissionCheckerActivityProvider(private val impl: AudioRecordServiceProviderImpl) : () -> FragmentActivity? {
    override fun invoke(): FragmentActivity? {
        return impl.serviceConfigOf()?.activity
    }
}
