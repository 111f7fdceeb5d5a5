// Stand-in for the POI SDK's city list answer (com.sdk.poibase), the maker's outside code: a plain gson model.
package com.sdk.poibase.model.city;

import java.io.Serializable;
import java.util.ArrayList;

public class RpcCities implements Serializable {
    public int errno;
    public int version;
    public ArrayList<RpcCity> cities;
}
