package com.didi.sdk.keyreport.unity.fromserver;

/**
 * The server's detail of the votes on a reported road event; the app reads none of its fields yet.
 */
public class EventVoteDetail {
}
