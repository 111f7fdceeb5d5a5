package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ToastManager

/**
 * Each call looks up ToastManager afresh, so callers must handle a null result.
 */
internal object ToastServiceFactory : () -> ToastManager? {
    override fun invoke(): ToastManager? = ToastManager.getInstance()
}
