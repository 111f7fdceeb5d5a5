package com.didi.sdk.foundation.net;

/**
 * Result of one NetRequestManager request. id is the request's origin url when it has one, else
 * its full url. The response type T (String, byte[] or a JSON model) is read from the
 * implementing class's type argument.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T response);

    void onReceiveError(String id, BaseNetResponse response);
}
