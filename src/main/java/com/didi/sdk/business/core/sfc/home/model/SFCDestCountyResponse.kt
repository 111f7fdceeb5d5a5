package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The destination counties the carpool orders can be filtered by. */
class SFCDestCountyResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("county_info")
        var countyInfo: List<CountyInfo>? = null
    }

    class CountyInfo {
        var name: String? = null
    }
}
