package com.didi.sdk.map.common.base;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.CommonAddressResult;

/**
 * Told what the map pin under a bottom card does. The pin's events (resolved, changed, loading,
 * failed) reach a card as its address fetched, POI address changed, map moving and pin moved
 * without an address.
 */
public interface BottomCardCallback {

    default void onStartDragging() {
    }

    default void onAddressResolved(CommonAddressResult address) {
        onFetchAddressSuccess(address);
    }

    default void onDestinationAddressChanged(CommonAddressResult address) {
        onPoiAddressChanged(address);
    }

    default void onDestinationLoading(LatLng loadingLatLng, String operation) {
        onMapStatusChanged(loadingLatLng, operation);
    }

    default void onFetchAddressFailed(LatLng latLng, String operation) {
        onMapPinMoved(latLng, operation);
    }

    default void onFetchAddressSuccess(CommonAddressResult result) {
    }

    default void onPoiAddressChanged(CommonAddressResult address) {
    }

    default void onMapPinMoved(LatLng latLng, String operation) {
    }

    default void onMapStatusChanged(LatLng pinLocation, String coordinateType) {
    }
}
