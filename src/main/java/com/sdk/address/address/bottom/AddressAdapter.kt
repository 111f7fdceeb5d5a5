/*
 * Shows a list of places in a RecyclerView, with one inflated row layout per place.
 * updateAddresses replaces the whole list and its display settings at once and rebinds every row.
 * Each bind passes those settings, the listener and a delete callback to the row holder. When a
 * row reports a deletion, removeAddress drops that place from the list and animates just that row
 * away.
 */
package com.sdk.address.address.bottom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

import java.util.ArrayList

/**
 * 地址列表适配器
 */
class AddressAdapter : RecyclerView.Adapter<AddressViewHolder>() {

    /**
     * Tracking data passed unchanged to every row bind.
     */
    private var trackParameterForChild: RpcRecSug.TrackParameterForChild? = null

    override fun getItemCount() = addresses.size

    private var param: PoiSelectParam<*, *>? = null
    private var isHidePoiTag = false
    private var reportWrongEnable: Boolean = false

    /**
     * The list object is stored as given, not copied, so later removals also change the caller's
     * list.
     */
    fun updateAddresses(
            isRec: Boolean,
            addresses: ArrayList<RpcPoi>,
            track: RpcRecSug.TrackParameterForChild?,
            param: PoiSelectParam<*, *>?,
            isHidePoiTag: Boolean,
            deleteEnable: Boolean,
            reportWrongEnable: Boolean,
            onItemActionListener: OnItemActionListener?) {

        this.isRec = isRec
        this.addresses = addresses
        trackParameterForChild = track
        this.param = param
        this.isHidePoiTag = isHidePoiTag
        this.deleteEnable = deleteEnable
        this.reportWrongEnable = reportWrongEnable
        this.onItemActionListener = onItemActionListener
        // A full refresh, because any of the list, flags or listener may have changed.
        notifyDataSetChanged()
    }

    /**
     * These defaults apply until the first updateAddresses call, with an empty list until then.
     */
    private var isRec: Boolean = true
    private var deleteEnable: Boolean = true
    private var addresses: ArrayList<RpcPoi> = arrayListOf()
    private var onItemActionListener: OnItemActionListener? = null

    /**
     * The settings are pushed again on every bind because holders are reused for other positions.
     */
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.setReportWrongEnable(reportWrongEnable)
        holder.setDeleteEnable(deleteEnable)
        val address = addresses[position]
        holder.bindAddress(address, param, isRec, trackParameterForChild, position)
        holder.setOnItemActionListener(onItemActionListener)
        holder.setHidePoiTag(isHidePoiTag)
        // The callback removes by the place itself rather than by position, so it stays correct
        // after earlier rows have shifted.
        holder.setPoiDeleteCallback(object : PoiDeleteCallback {
            override fun onDeleted(poi: RpcPoi?) {
                this@AddressAdapter.removeAddress(poi)
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.poi_one_address_poi_select_address_item, parent, false)
        return AddressViewHolder(view)
    }

    /**
     * Does nothing for null or for a place not in the list.
     */
    fun removeAddress(poi: RpcPoi?) {
        if (poi == null) {
            return
        }
        // For example, with [A, B, C], removing B gives index 1, the list becomes [A, C], and row
        // 1 is animated out.
        val index = addresses.indexOf(poi)
        if (index == -1) {
            return
        }
        addresses.remove(poi)
        this.notifyItemRemoved(index)
    }

}
