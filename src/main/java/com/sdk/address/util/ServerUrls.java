/*
 * Holds fixed base URLs for POI and common requests; only the common one has a getter.
 */
package com.sdk.address.util;

public class ServerUrls {
    public static final String poiBaseUrl = "https://poi.maps.example";
    public static final String commonBaseUrl = "https://common.api.example";

    public static String getCommonBaseUrl() {
        return commonBaseUrl;
    }
}
