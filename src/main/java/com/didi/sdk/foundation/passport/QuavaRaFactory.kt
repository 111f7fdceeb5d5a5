/*
 * Wraps RouteManager.getInstance() as a function; each call may return null.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.RouteManager

internal object QuavaRaFactory : () -> RouteManager? {
    override fun invoke(): RouteManager? = RouteManager.getInstance()
}
