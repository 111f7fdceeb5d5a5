package com.didi.drivingrecorder.net.http;

/**
 * The common part of a server answer: an error number (0 for none) and its message.
 */
public class BaseResponse {
    public int errno;
    public String errmsg;
}
