package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The business areas the carpool orders can be matched in. */
class SFCBusinessAreaResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("area_info")
        var areaInfo: List<AreaInfo>? = null
    }

    class AreaInfo {
        var name: String? = null
    }
}
