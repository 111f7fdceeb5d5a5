package com.didi.sdk.push;

/** Stand-in for the push SDK's message listener. */
public interface PushReceiveListener {
    void onReceive(PushResponse response);
}
