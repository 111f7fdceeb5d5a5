// Stand-in for the recorder SDK's upload answer: the server's error number and message, and
// whether the upload is to be tried again.
package com.didi.sdk.audiorecorder.model;

public class UploadResponse {
    public int errno;
    public String errmsg;
    public int retry;
}
