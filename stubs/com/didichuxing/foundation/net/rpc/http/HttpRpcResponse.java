// Stand-in for the foundation network SDK's HTTP response (com.didichuxing.foundation.net.rpc.http):
// status, message and body.
package com.didichuxing.foundation.net.rpc.http;

import entity.HttpBody;
import entity.ResponseBody;
import media.MediaType;

public class HttpRpcResponse {
    public int status;
    public String message;
    public byte[] body;
    public MediaType contentType;

    public boolean isSuccessful() {
        return status >= 200 && status < 300;
    }

    public int getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return isSuccessful() ? null : message;
    }

    public ResponseBody body() {
        return new ResponseBody(contentType, body);
    }

    /** The body, as callers that name it so read it. */
    public HttpBody ndeenihhtntueenrredebbguz() {
        return body();
    }
}
