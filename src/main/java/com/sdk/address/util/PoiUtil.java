package com.sdk.address.util;

import java.util.List;

/**
 * POI list helpers of the address pages.
 */
public class PoiUtil {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
