package com.sdk.poibase.model;

/**
 * A POI's base data: where it is.
 */
public class RpcPoiBaseInfo {
    public double lat;
    public double lng;
}
