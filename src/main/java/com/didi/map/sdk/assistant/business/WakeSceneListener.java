/*
 * Single no-argument callback, onSceneChanged, that implementers provide.
 */
package com.didi.map.sdk.assistant.business;

public interface WakeSceneListener {
    void onSceneChanged();
}
