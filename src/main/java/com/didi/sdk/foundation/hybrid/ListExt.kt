package com.didi.sdk.foundation.hybrid

/** The keys once each, in their first order. */
internal fun <T> List<T>.c1(): List<T> = distinct()
