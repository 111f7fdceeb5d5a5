package com.didi.sdk.tpush;

/**
 * Stand-in for the push SDK's connection listener: told of each change of the long connection's
 * state (-1 disconnected, 0 connecting, 1 connected).
 */
public interface IConnectionRspListener {
    void onConnectionStateChanged(int state);
}
