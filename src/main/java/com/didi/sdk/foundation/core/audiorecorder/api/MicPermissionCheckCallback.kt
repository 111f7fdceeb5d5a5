package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Told whether the app may use the microphone.
 */
interface MicPermissionCheckCallback {
    fun onMicPermissionResult(granted: Boolean)
}
