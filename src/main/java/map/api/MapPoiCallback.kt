/*
 * Callback told of a chosen RpcPoi address, or asked to reset.
 */
package map.api

import com.sdk.poibase.model.RpcPoi

interface MapPoiCallback {
    fun onAddressSelected(address: RpcPoi)
    fun reset()
}
