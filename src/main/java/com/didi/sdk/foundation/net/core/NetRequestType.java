package com.didi.sdk.foundation.net.core;

/**
 * POST sends the params form-encoded in the body; GET and SIMPLE_GET_DATA send them in the query,
 * SIMPLE_GET_DATA being a plain download of the url.
 */
public enum NetRequestType {
    POST,
    GET,
    SIMPLE_GET_DATA;

    public static NetRequestType getDefault() {
        return POST;
    }
}
