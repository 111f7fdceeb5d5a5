/*
 * Contract a host implements to supply location, city code, ids and place info, and to take
 * tracking, mute, scene request and clear calls.
 */
package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import map.assistant.ResultCallback;

public interface DriverInfo {
    Latlng getLatlng();

    String getCityCode();

    String getDriverId();

    String getOrderId();

    RpcPoiBaseInfo getPoiInfo();

    String getVehicleId();

    void setTracking(boolean isTracking);

    void onSceneRequest(boolean scnemt, ResultCallback mapCallback);

    void clearScene();

    void setMuted(boolean suppressed);
}
