/*
 * Abstract hook where a strategy inspects a possibly null set-online-status response, the
 * start-off flag and an optional callback, and returns whether to intercept.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

/**
 * 重写interceptOnlineStatus方法，修改拦截逻辑
 */
abstract class AbsInterceptHandleStrategy {

    abstract fun interceptOnlineStatus(
        isStartOff: Boolean,
        result: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse?,
        callback: Callback?
    ): Boolean

}
