/*
 * Gets the view model for an order tab type from the given owner's store, using a lazily built
 * creator map that has an entry only for HH_SELECTOR.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

class OrderSelectorViewModelFactory {

    interface ViewModelCreator {
        fun createViewModel(owner: ViewModelStoreOwner): OrderSelectorActivity.ViewModelHolder?
    }

    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : ViewModelCreator {
                override fun createViewModel(owner: ViewModelStoreOwner): InstantOrderListViewModel {
                    // ViewModelProvider reuses an instance already in the owner's store, so
                    // repeated calls with one owner share a view model.
                    return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
                }
            }
        )
    }

    fun createViewModel(tabType: OrderTabType, owner: ViewModelStoreOwner): InstantOrderListViewModel? {
        // An unknown tab yields null without touching the owner.
        return factories[tabType]?.createViewModel(owner)
    }
}
