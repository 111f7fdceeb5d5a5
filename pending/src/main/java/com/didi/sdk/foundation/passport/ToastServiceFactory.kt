package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ToastService

/**
 * Each call looks up ToastService afresh, so callers must handle a null result.
 */
internal object ToastServiceFactory : () -> ToastService? {
    override fun invoke(): ToastService? = ToastService.getInstance()
}
