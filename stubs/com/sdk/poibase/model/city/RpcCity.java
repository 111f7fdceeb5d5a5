// Stand-in for the POI SDK's city model (com.sdk.poibase), the maker's outside code: a plain gson model.
package com.sdk.poibase.model.city;

import java.io.Serializable;

public class RpcCity implements Serializable {
    public int cityId;
    public String name;
}
