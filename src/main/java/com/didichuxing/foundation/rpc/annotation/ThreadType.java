package com.didichuxing.foundation.rpc.annotation;

/**
 * Thread a result is delivered on: MAIN posts it to the main looper, WORKER hands it over on the
 * network thread that read it.
 */
public enum ThreadType {
    MAIN,
    WORKER
}
