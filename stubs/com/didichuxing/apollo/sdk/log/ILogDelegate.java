package com.didichuxing.apollo.sdk.log;

/**
 * Stand-in for the remote-config SDK's log delegate (the SDK can't be had here). Only passed through by
 * Apollo.
 */
public interface ILogDelegate {
}
