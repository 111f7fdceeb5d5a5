package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The carpool orders that match the driver's route, page by page, with the business areas and
 * destination counties they can be filtered by.
 */
class SFCMatchOrderListViewModel : ViewModel() {

    val businessAreaLiveData = MutableLiveData<List<SFCBusinessAreaResponse.AreaInfo>?>()
    val destCountyLiveData = MutableLiveData<List<SFCDestCountyResponse.CountyInfo>?>()
    val orderListLiveData = MutableLiveData<List<SFCOrderResponse.Order>>()
    val orderListErrorLiveData = MutableLiveData<String?>()

    private val orders = mutableListOf<SFCOrderResponse.Order>()

    fun loadFilters() {
        LoadingManager.getInstance().showLoading()
        SFCHomeBiz.getBusinessArea(BusinessAreaCallback(this))
        SFCHomeBiz.getDestCounty(DestCountyCallback(this))
    }

    /** Page 1 starts the list again; later pages add to it. */
    fun loadOrders(page: Int) {
        SFCHomeBiz.getOrderList(page, BusinessOrderListCallback(this, page))
    }

    fun handleOrderListSuccess(page: Int, response: SFCOrderResponse) {
        synchronized(orders) {
            if (page <= 1) orders.clear()
            orders.addAll(response.data?.orderList.orEmpty())
            orderListLiveData.postValue(orders.toList())
        }
    }

    fun handleOrderListFailure(page: Int, response: BaseNetResponse?) {
        orderListErrorLiveData.postValue(response?.errmsg)
    }
}
