package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi

/**
 * Told when a POI row's deletion is done, so the list can drop the row.
 */
interface PoiDeleteCallback {
    fun onDeleted(poi: RpcPoi?)
}
