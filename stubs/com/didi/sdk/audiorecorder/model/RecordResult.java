// Stand-in for the recorder SDK's result of one recording: the file it wrote.
package com.didi.sdk.audiorecorder.model;

public class RecordResult {
    public String filePath;
}
