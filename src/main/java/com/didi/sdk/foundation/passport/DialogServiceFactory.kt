/*
 * Wraps DialogService.getInstance() as a function; each call may return null.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.DialogService

internal object DialogServiceFactory : () -> DialogService? {
    override fun invoke(): DialogService? = DialogService.getInstance()
}
