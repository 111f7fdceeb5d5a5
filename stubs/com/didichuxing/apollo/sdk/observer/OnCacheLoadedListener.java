package com.didichuxing.apollo.sdk.observer;

/**
 * Stand-in for the remote-config SDK's listener type (the SDK can't be had here): told when the toggles
 * are ready to be read, i.e. at Apollo.start.
 */
public interface OnCacheLoadedListener {
    void onCacheLoaded();
}
