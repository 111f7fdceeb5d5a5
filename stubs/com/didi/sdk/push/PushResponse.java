package com.didi.sdk.push;

/** Stand-in for the push SDK's received push, as its listeners get it. */
public class PushResponse {
}
