/*
 * Starts the strive-order check for one order id and reports the outcome through checkResultBlock.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

/**
 * 发起检测是否满足抢单的请求
 */
internal suspend fun checkStriveOrder(
    oid: String?,
    checkResultBlock: (isMatch: Boolean) -> Unit
) {
    SFCHomeBiz.checkStriveOrder(
        oid,
        CheckStriveOrderCallback(checkResultBlock)
    )
}
