/*
 * Wraps Logger2.getInstance() as a function; each call may return null.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.Logger2

internal object LoggerFactory : () -> Logger2? {
    override fun invoke(): Logger2? = Logger2.getInstance()
}
