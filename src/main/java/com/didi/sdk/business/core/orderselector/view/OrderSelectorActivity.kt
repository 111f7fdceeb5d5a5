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

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.order_selector_title)
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)
            ?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "order_selector_container_id"
    }
}
