package com.didi.map.sdk.assistant.orange;

/** A presenter whose keyboard icon shows its state. */
public interface KeyboardAware {
}
