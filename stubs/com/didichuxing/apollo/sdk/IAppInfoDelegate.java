package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the remote-config SDK's type of the same name (the SDK can't be had here). Only passed
 * through by Apollo; nothing in the app implements or calls it.
 */
public interface IAppInfoDelegate {
}
