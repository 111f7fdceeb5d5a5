/*
 * Logging and clock helpers for the WeakNet tag. Messages go to NetLogger at debug or error level.
 * currentUptime reads SystemClock.uptimeMillis, which does not count deep sleep.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import q50.NetLogger

internal const val TAG = "WeakNet"

internal fun logMessage(content: String) = logDebug(content)

/**
 * Forwards to logError, so the throwable is logged at error level.
 */
internal fun logException(s: String, e: Throwable?) = logError(s, e)

internal fun logError(content: String, t: Throwable? = null) = NetLogger.error(TAG, content, t)

internal fun logDebug(content: String) = NetLogger.debug(TAG, content)

internal fun currentUptime() = uptimeMillis()

internal fun uptimeMillis() = SystemClock.uptimeMillis()
