package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity

/** The view model of the order selector's instant-order tab, kept by the selector activity. */
class InstantOrderListViewModel : ViewModel(), OrderSelectorActivity.ViewModelHolder
