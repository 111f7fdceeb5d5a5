/*
 * Wraps FaceVerifyService.getInstance() as a function; each invocation may return null.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.FaceVerifyService

internal object FaceVerifyServiceFactory : () -> FaceVerifyService? {
    override fun invoke(): FaceVerifyService? = FaceVerifyService.getInstance()
}
