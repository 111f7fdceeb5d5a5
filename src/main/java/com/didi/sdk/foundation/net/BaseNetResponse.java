package com.didi.sdk.foundation.net;

/**
 * Common head of every server answer; response models extend it. errno 0 means success. For a
 * failed request NetRequestManager fills in the HTTP status, or -1 when no answer was read.
 */
public class BaseNetResponse {
    public int errno;
    public String errmsg;
}
