/*
 * Names the header keys, common request parameter keys, error codes and coordinate type strings
 * used by the networking layer. Members of these nested interfaces are implicitly public, static
 * and final, so they act as plain constants.
 */
package com.didi.sdk.foundation.net;

public interface NetConstants {

    /**
     * Header name strings, kept apart from the parameter keys in CommonParams.
     */
    interface HeaderParams {
        String RID_HEADER = "didi-header-rid";
        String OMGID_HEADER = "didi-header-omgid";
        String MINSYS_HEADER = "Minsys";
        String CITY_ID_HEADER = "Cityid";
    }

    /**
     * Pairs such as APP_ID and APPID, or APP_VERSION_CODE and APP_VERSION_CODE_COMPACT, use
     * different key strings, so swapping one for the other changes the parameter name in a
     * request.
     */
    interface CommonParams {
        String TOKEN = "token";
        String ACCESS_KEY_ID = "access_key_id";
        String APP_ID = "app_id";
        String APPID = "appid";
        String MAIN_APP_ID = "main_app_id";
        String ORIGIN_ID = "origin_id";
        String CITY_ID = "city_id";
        String DEVICE_ID = "deviceid";
        String IMEI = "imei";
        String OS_TYPE = "os_type";
        String OS_VERSION = "os_version";
        String OS = "os";
        String TERMINAL_ID = "terminal_id";
        String LAT = "lat";
        String LNG = "lng";
        String TICKET = "ticket";
        String CASE_ID = "case_id";
        String PRODUCT_ID = "product_id";
        String CHANNEL = "channel";
        String ROLE = "role";
        String APP_VERSION = "app_version";
        String APP_VERSION_NAME = "appversion";
        String APP_VERSION_CODE = "app_version_code";
        String APP_VERSION_CODE_COMPACT = "appversioncode";
        String DATA_TYPE = "datatype";
        String LANG = "lang";
        String MAP_TYPE = "map_type";
        String MAPTYPE = "maptype";
        String MOBILE_TYPE = "mobile_type";
        String NETWORK_TYPE = "network_type";
        String UTC_OFFSET = "utc_offset";
        String BIZ_TYPE = "biz_type";
        String PLATFORM_TYPE = "platform_type";
        String LOCATION_COUNTRY = "location_country";
        String MODEL = "model";
        String COUNTY_ID = "county_id";
        String COMPANY_ID = "company_id";
        String APP_NAME = "app_name";
        String DDFP = "ddfp";
    }


    /**
     * Error numbers, where zero means no error.
     */
    interface ErrorNo {
        int NO_ERROR = 0;
    }

    /**
     * coords type
     */
    String COORD_WGS84 = "wgs84";

    String COORD_SOSO = "soso";
}
