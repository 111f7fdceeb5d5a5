package com.sdk.poibase.model;

/**
 * A POI as the POI service returns it.
 */
public class RpcPoi {
    public RpcPoiBaseInfo base_info;

    /** Whether the base data is there and places the POI somewhere other than 0,0. */
    public boolean ndeenihhtntueenrredebbguz() {
        return base_info != null && (base_info.lat != 0.0d || base_info.lng != 0.0d);
    }
}
