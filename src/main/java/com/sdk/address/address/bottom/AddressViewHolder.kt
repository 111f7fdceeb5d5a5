package com.sdk.address.address.bottom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.address.util.PoiUtil
import com.sdk.address.widget.TransitLinearLayout
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

/**
 * One address row: name, address, the POI's first tag and its transit lines; a tap chooses the
 * address, the delete and report buttons ask the listener.
 */
class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val nameView: TextView = view.findViewById(R.id.poi_name)
    private val addressView: TextView = view.findViewById(R.id.poi_address)
    private val tagView: TextView = view.findViewById(R.id.poi_tag)
    private val transitLayout: TransitLinearLayout = view.findViewById(R.id.poi_transit)
    private val deleteView: View = view.findViewById(R.id.poi_delete)
    private val reportView: View = view.findViewById(R.id.poi_report)
    private var listener: OnItemActionListener? = null
    private var deleteCallback: PoiDeleteCallback? = null

    fun setReportWrongEnable(enable: Boolean) {
        reportView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setDeleteEnable(enable: Boolean) {
        deleteView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setHidePoiTag(hide: Boolean) {
        if (hide) tagView.visibility = View.GONE
    }

    fun setOnItemActionListener(listener: OnItemActionListener?) {
        this.listener = listener
    }

    fun setPoiDeleteCallback(callback: PoiDeleteCallback?) {
        deleteCallback = callback
    }

    fun bindAddress(
        address: RpcPoi,
        param: PoiSelectParam<*, *>?,
        isRec: Boolean,
        track: RpcRecSug.TrackParameterForChild?,
        position: Int
    ) {
        val info = address.base_info
        nameView.text = info?.displayname
        addressView.text = info?.address
        val tags = info?.poi_tag
        tagView.visibility = if (PoiUtil.isListEmpty(tags)) View.GONE else View.VISIBLE
        tagView.text = if (PoiUtil.isListEmpty(tags)) null else tags!![0].name
        transitLayout.clearTransits()
        if (!PoiUtil.isListEmpty(info?.transit)) {
            transitLayout.showTransits(info!!.transit)
        }
        itemView.setOnClickListener { listener?.onItemClick(isRec, address, track, position, 0) }
        deleteView.setOnClickListener { listener?.requestDelete(address, deleteCallback) }
        reportView.setOnClickListener { listener?.onReport(address) }
    }
}
