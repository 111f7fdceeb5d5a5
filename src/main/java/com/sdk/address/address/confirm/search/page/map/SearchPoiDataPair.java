package com.sdk.address.address.confirm.search.page.map;

import com.sdk.poibase.model.RpcPoi;

/**
 * A POI shown on the search map and the kind of POI it is there ("second_page_poi_type", ...).
 */
public class SearchPoiDataPair {
    public final RpcPoi poi;
    public final String poiType;

    private SearchPoiDataPair(RpcPoi poi, String poiType) {
        this.poi = poi;
        this.poiType = poiType;
    }

    public static SearchPoiDataPair create(RpcPoi poi, String poiType) {
        return new SearchPoiDataPair(poi, poiType);
    }
}
