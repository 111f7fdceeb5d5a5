package com.didi.sdk.keyreport.userexp.entry;

/**
 * The server's answer to a driver's comment on a route experience; the app reads none of its fields yet.
 */
public class ExpCommentResult {
}
