package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Told how the upload of a finished recording ended.
 */
interface AudioRecordUploadListener {
    fun onUploadSuccess(filePath: String)

    fun onUploadFailed(filePath: String)
}
