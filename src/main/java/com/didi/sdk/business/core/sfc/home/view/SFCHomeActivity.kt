package com.didi.sdk.business.core.sfc.home.view

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCHomeViewModel
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCMatchOrderListViewModel
import com.didi.sdk.business.core.sfc.home.viewmodel.checkStriveOrder
import com.didi.sdk.business.core.sfc.home.viewmodel.checkTravelStatus
import com.peltelin.driver.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import sfc.travelroute.TravelRouteDialogManager

/**
 * The carpool home: its index, the driver's travels (a tap checks the travel's status, then shows
 * its route dialog) and the orders that match the route (a tap checks that the order can be
 * grabbed), with the business areas and destination counties of the match.
 */
class SFCHomeActivity : FragmentActivity() {

    private val scope = MainScope()
    private lateinit var title: TextView
    private lateinit var filters: TextView
    private lateinit var acts: TextView
    private lateinit var travels: LinearLayout
    private lateinit var orders: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.sfc_home_title)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        title = TextView(this).also { column.addView(it) }
        filters = TextView(this).also { column.addView(it) }
        acts = TextView(this).also { column.addView(it) }
        travels = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }.also { column.addView(it) }
        orders = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }.also { column.addView(it) }
        setContentView(ScrollView(this).apply { addView(column) })

        val home = ViewModelProvider(this).get(SFCHomeViewModel::class.java)
        home.indexLiveData().observe(this) { if (it != null) title.text = it.title }
        home.indexErrorLiveData().observe(this) { if (it) title.setText(R.string.sfc_home_index_failed) }
        home.homeDataLiveData().observe(this) { state ->
            acts.text = state.actList.orEmpty().joinToString("\n") { it.title ?: "" }
            travels.removeAllViews()
            state.travelList.orEmpty().forEach { travel ->
                travels.addView(row(getString(R.string.sfc_home_travel, travel.title ?: travel.travelId)) {
                    showRoute(travel.travelId ?: return@row)
                })
            }
        }

        val match = ViewModelProvider(this).get(SFCMatchOrderListViewModel::class.java)
        match.businessAreaLiveData.observe(this) { showFilters(match) }
        match.destCountyLiveData.observe(this) { showFilters(match) }
        match.orderListLiveData.observe(this) { list ->
            orders.removeAllViews()
            list.forEach { order ->
                orders.addView(row(getString(R.string.sfc_home_order, order.fromName, order.toName)) {
                    LoadingManager.getInstance().showLoading()
                    scope.launch {
                        checkStriveOrder(order.oid) { isMatch ->
                            if (isMatch) ToastManager.getInstance().showToast(R.string.sfc_home_order_can_grab)
                        }
                    }
                })
            }
        }
        match.orderListErrorLiveData.observe(this) { ToastManager.getInstance().showToast(it) }

        home.refresh()
        match.loadFilters()
        match.loadOrders(1)
    }

    private fun showFilters(match: SFCMatchOrderListViewModel) {
        filters.text = getString(
            R.string.sfc_home_filters,
            match.businessAreaLiveData.value.orEmpty().joinToString { it.name ?: "" },
            match.destCountyLiveData.value.orEmpty().joinToString { it.name ?: "" }
        )
    }

    private fun showRoute(travelId: String) {
        LoadingManager.getInstance().showLoading()
        scope.launch {
            checkTravelStatus(travelId) { ok, _, msg ->
                if (ok == true) TravelRouteDialogManager.queryRoute(travelId) else ToastManager.getInstance().showToast(msg)
            }
        }
    }

    private fun row(text: String, onClick: () -> Unit) = TextView(this).apply {
        this.text = text
        setPadding(0, 24, 0, 24)
        setOnClickListener { onClick() }
    }

    override fun onDestroy() {
        scope.cancel()
        TravelRouteDialogManager.dismissDialog()
        super.onDestroy()
    }
}
