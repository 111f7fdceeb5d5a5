// Stand-in for the POI SDK's common address (home, company) model (com.sdk.poibase), the maker's outside code.
package com.sdk.poibase.model.common;

import java.io.Serializable;

public class RpcCommonPoi implements Serializable {
    public String poi_id;
    public String displayName;
    public String address;
    public double latitude;
    public double longitude;
}
