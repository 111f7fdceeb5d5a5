package com.didi.sdk.business.core.orderselector.view.instant_list

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.peltelin.driver.R

/** The order selector's instant-order tab; no order has reached it while it shows its empty state. */
class InstantOrderListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.order_selector_instant_empty)
        }
}
