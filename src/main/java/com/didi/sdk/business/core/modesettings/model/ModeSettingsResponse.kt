package com.didi.sdk.business.core.modesettings.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The driver server's mode settings: the county-order row and the destination levels. */
class ModeSettingsResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("county_region")
        var countyRegion: CountyOrder.CountyRegion? = null
        @SerializedName("dest_levels")
        var destLevels: ArrayList<RealItems.IsDirect>? = null
    }
}
