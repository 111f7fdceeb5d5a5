package com.didi.sdk.foundation.core.audiorecorder.api;

/**
 * The recording settings the host gives at init: how long one recording may run, its channels,
 * the prefix of its file name and the path (under the base url) it is uploaded to.
 */
public class AudioRecordConfig {
    public int maxRecordSeconds = 3 * 60 * 60;
    public int channelCount = 1;
    public String filePrefix = "record_in_trip";
    public String audioUploadUrl = "gulfstream/audio/upload";
}
