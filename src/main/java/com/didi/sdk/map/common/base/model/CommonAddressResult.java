package com.didi.sdk.map.common.base.model;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;
import java.util.List;

/**
 * The address at the map pin: the POI, the operation that moved the pin there, where the address
 * came from ("backend" from the POI service, "none" when the pin's place has no POI) and the
 * POIs around it.
 */
public class CommonAddressResult {
    public RpcPoi rpcPoi;
    public String operationType;
    public String source;
    public List<RpcPoi> poiList = new ArrayList<>();

    public CommonAddressResult(RpcPoi rpcPoi, String operationType, String source) {
        this.rpcPoi = rpcPoi;
        this.operationType = operationType;
        this.source = source;
    }

    public RpcPoi getRpcPoi() {
        return rpcPoi;
    }

    public RpcPoi getAddress() {
        return rpcPoi;
    }

    public String getSource() {
        return source;
    }

    public List<RpcPoi> getPoiList() {
        return poiList;
    }

    @Override
    public String toString() {
        return source + ":" + rpcPoi;
    }
}
