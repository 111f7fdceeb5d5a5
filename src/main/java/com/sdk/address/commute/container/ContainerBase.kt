package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.poibase.AddressParam
import host.CommuteSetupHost

/**
 * One part of the commute setup page: the host makes its views in order (onCreateView, then
 * inflateExplain) and hands it the page's back presses, results and end.
 */
open class ContainerBase(val hostActivity: CommuteSetupHost.HostActivity) {

    var addressParam: AddressParam<*, *>? = null
        private set

    open fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        this.addressParam = addressParam
    }

    /** The part's explanation below its views; none by default. */
    open fun inflateExplain(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
    }

    open fun onDestroy() {
    }

    /** True when the part handled the back press; by default the host goes back. */
    open fun onBackPressed(): Boolean = false

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
