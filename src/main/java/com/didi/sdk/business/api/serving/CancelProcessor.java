package com.didi.sdk.business.api.serving;

/** Handles the cancelling of the order being served. */
public interface CancelProcessor {
}
