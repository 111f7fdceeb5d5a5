package com.didi.sdk.business.core.orderselector.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.peltelin.driver.R
import order.selector.tracking.OrderSelectorTrack

/**
 * The order selector: the page of its tab (HH_SELECTOR, the instant orders), with the tab's view
 * model held by this activity, both made by the tab factories.
 */
class OrderSelectorActivity : FragmentActivity() {

    /** A tab's view model, as the selector holds it. */
    interface ViewModelHolder

    var viewModelHolder: ViewModelHolder? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.order_selector_title)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        val tab = OrderTabType.HH_SELECTOR
        viewModelHolder = OrderSelectorViewModelFactory().createViewModel(tab, this)
        if (savedInstanceState == null) {
            OrderSelectorFragmentFactory().createFragment(tab)?.let {
                supportFragmentManager.beginTransaction().add(container.id, it).commitNow()
            }
        }
        OrderSelectorTrack.trackPageShow(null)
    }
}
