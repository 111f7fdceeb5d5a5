/*
 * Forwards an order-list reply to the view model, tagged with the page this callback was created
 * for, so the model knows which page succeeded or failed.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 获取业务订单列表的回调
 */
class BusinessOrderListCallback(
    private val model: SFCMatchOrderListViewModel,
    private val page: Int
) : NetRequestCallback<SFCOrderResponse> {
    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        if (response != null && response.errno == 0) {
            model.handleOrderListSuccess(page, response)
        } else {
            // A null response or non-zero errno is reported the same way as a transport error.
            model.handleOrderListFailure(page, response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.handleOrderListFailure(page, response)
    }
}
