/*
 * Shared constants for location reporting: request codes, intent-style parameter keys, and default
 * limits for buffered track points and location age.
 */
package com.didi.sdk.business.core.locationreport

class LocationReportConstants {

    companion object {
        const val REQ_UP_BASIC_INFO = 10
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 500 // 默认当前内存里的轨迹点的上限
        const val REQ_UP_ORDR_TRACK = 12

        const val PARAMS_OID = "params_oid"
        /**
         * Int.MAX_VALUE leaves location age effectively uncapped.
         */
        const val DEFAULT_MAX_LOC_AGE = Int.MAX_VALUE // 默认可用的LocationInfo的最大时差Age
        const val PARAM_COLLECT_INFO = "param_collect_info"
    }
}
