/*
 * Builds a new fragment for an order tab type by looking up a creator in a lazily built map, which
 * has an entry only for HH_SELECTOR.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment

import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment

class OrderSelectorFragmentFactory {

    interface FragmentCreator {
        fun create(): Fragment
    }

    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : FragmentCreator {
                override fun create(): InstantOrderListFragment {
                    return InstantOrderListFragment()
                }
            }
        )
    }

    fun createFragment(tabType: OrderTabType): InstantOrderListFragment? {
        // A tab with no creator returns null, so callers must handle a missing fragment.
        val fragmentCreator = factories[tabType] ?: return null
        return fragmentCreator.create()
    }
}
