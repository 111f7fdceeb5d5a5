package com.didichuxing.apollo.sdk.observer;

/**
 * Stand-in for the remote-config SDK's listener type (the SDK can't be had here): told at
 * Apollo.updateState, when the toggles are to be read again.
 */
public interface OnToggleStateChangeListener {
    void onStateChanged();
}
