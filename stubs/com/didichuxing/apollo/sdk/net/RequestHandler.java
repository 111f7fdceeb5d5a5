package com.didichuxing.apollo.sdk.net;

/**
 * Stand-in for the remote-config SDK's request handler (the SDK can't be had here). Only passed through by
 * Apollo: the stand-in makes no requests.
 */
public interface RequestHandler {
}
