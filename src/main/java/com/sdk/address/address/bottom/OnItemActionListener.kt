/*
 * Row actions the address list hands to each view holder: report a place, click with tracking data
 * and position, and request deletion with a callback.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

interface OnItemActionListener {
    fun onReport(address: RpcPoi)
    fun onItemClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.TrackParameterForChild?, position: Int, subIndex: Int)
    fun requestDelete(address: RpcPoi, callback: PoiDeleteCallback?)
}
