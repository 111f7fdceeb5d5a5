/*
 * Appends the info-gathering explanation layout to a commute setup container's explanation area,
 * after the base container's content.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout

import com.sdk.address.R
import com.sdk.poibase.AddressParam

import host.CommuteSetupHost.HostActivity

class InfoGatheringExplainContainer(hostActivity: HostActivity) : ContainerBase(hostActivity) {


    override fun inflateExplain(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        // Runs the base step first, so anything it adds to parent comes before this layout.
        super.inflateExplain(inflate, parent, addressParam)
        // The two-argument inflate attaches the layout to parent as its last child.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}
