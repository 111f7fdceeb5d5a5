package com.didi.sdk.keyreport.userexp.entry;

/**
 * The server's settings for route-experience comments; the app reads none of its fields yet.
 */
public class ExpCommentConfig {
}
