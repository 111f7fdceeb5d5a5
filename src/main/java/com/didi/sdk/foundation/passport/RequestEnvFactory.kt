/*
 * Wraps RequestEnv.getInstance() as a function; each call may return null.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.RequestEnv

internal object RequestEnvFactory : () -> RequestEnv? {
    override fun invoke(): RequestEnv? = RequestEnv.getInstance()
}
