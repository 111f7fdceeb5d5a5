// Stand-in for the POI SDK's point of a selection (com.sdk.poibase), the maker's outside code: the POI
// chosen for a start or end point.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;

public class PoiSelectPointPair implements Serializable {
    public RpcPoi rpcPoi;

    public boolean hasRpcPoi() {
        return rpcPoi != null;
    }

    public boolean isRpcPoiValid() {
        return rpcPoi != null && rpcPoi.isBaseInfoValid();
    }
}
