package com.sdk.address.util;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.List;

/**
 * POI list helpers of the address pages.
 */
public class PoiUtil {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** The common-address form of a POI; null for none or one without its base info. */
    public static RpcCommonPoi convert(RpcPoi poi) {
        if (poi == null || poi.base_info == null) return null;
        RpcCommonPoi common = new RpcCommonPoi();
        common.poi_id = poi.base_info.poi_id;
        common.displayName = poi.base_info.displayname;
        common.address = poi.base_info.address;
        common.latitude = poi.base_info.lat;
        common.longitude = poi.base_info.lng;
        return common;
    }
}
