package com.didi.nav.sdk.common.assistant;

/** Stand-in for the navigation SDK's callback of the POI suggestion page opened by the voice assistant. */
public interface SugPageCallBack {
}
