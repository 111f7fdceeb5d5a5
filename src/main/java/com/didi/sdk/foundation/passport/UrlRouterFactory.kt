/*
 * Wraps UrlRouter.getInstance() as a function; each call may return null.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.UrlRouter

internal object UrlRouterFactory : () -> UrlRouter? {
    override fun invoke(): UrlRouter? = UrlRouter.getInstance()
}
