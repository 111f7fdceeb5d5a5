package com.didichuxing.apollo.sdk.jsbridge;

import org.json.JSONObject;

/**
 * Stand-in for the remote-config SDK's JSON view of a toggle (the SDK can't be had here).
 */
public interface IJson {
    JSONObject getJsonObject();
}
