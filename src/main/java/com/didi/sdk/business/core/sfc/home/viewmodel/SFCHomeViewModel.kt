package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse

/**
 * The carpool home: its index, activities and travels, loaded by refresh through the index,
 * activity and travel-list callbacks, which change the home state and announce it.
 */
class SFCHomeViewModel : ViewModel() {

    class HomeState {
        private var index: SFCIndexResponse.Data? = null
        private var acts: List<SFCActResponse.Act>? = null
        private var travels: List<SFCTravelResponse.Travel>? = null

        val indexData: SFCIndexResponse.Data? get() = index
        val actList: List<SFCActResponse.Act>? get() = acts
        val travelList: List<SFCTravelResponse.Travel>? get() = travels

        fun setIndexData(data: SFCIndexResponse.Data?) {
            index = data
        }

        fun setActList(list: List<SFCActResponse.Act>?) {
            acts = list
        }

        fun setTravelList(list: List<SFCTravelResponse.Travel>?) {
            travels = list
        }
    }

    private val state = HomeState()
    private val index = MutableLiveData<SFCIndexResponse.Data?>()
    private val indexError = MutableLiveData<Boolean>()
    private val homeData = MutableLiveData<HomeState>()

    fun homeState(): HomeState = state

    fun indexLiveData(): MutableLiveData<SFCIndexResponse.Data?> = index

    fun indexErrorLiveData(): MutableLiveData<Boolean> = indexError

    fun homeDataLiveData(): LiveData<HomeState> = homeData

    fun notifyHomeDataChanged() {
        homeData.postValue(state)
    }

    fun handleIndexResponse(response: SFCIndexResponse) {
        state.setIndexData(response.data)
        indexError.postValue(false)
        index.postValue(response.data)
        notifyHomeDataChanged()
    }

    fun refresh() {
        SFCHomeBiz.getIndex(SfcIndexCallback(this))
        SFCHomeBiz.getIndexActs(SfcIndexActsCallback(this))
        SFCHomeBiz.getTravelList(TravelListCallback(this))
    }
}
