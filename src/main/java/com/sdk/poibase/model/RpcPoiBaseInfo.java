package com.sdk.poibase.model;

/**
 * A POI's base data: its id and where it is.
 */
public class RpcPoiBaseInfo {
    public String poi_id;
    public double lat;
    public double lng;
}
