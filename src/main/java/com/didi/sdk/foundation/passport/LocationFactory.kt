/*
 * Wraps LocationProvider.getInstance() as a function; each invocation may return null.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LocationProvider

internal object LocationFactory : () -> LocationProvider? {
    override fun invoke(): LocationProvider? = LocationProvider.getInstance()
}
