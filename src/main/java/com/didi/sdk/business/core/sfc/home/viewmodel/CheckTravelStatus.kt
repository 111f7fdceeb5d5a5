/*
 * Requests a travel status check and passes success, status and message to block.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

suspend fun checkTravelStatus(travelId: String, block: (Boolean?, Int?, String?) -> Unit) {
    SFCHomeBiz.checkTravelStatus(travelId
            , CheckTravelStatusCallback(block))
}
