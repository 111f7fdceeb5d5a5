package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The driver's carpool travels (published routes). */
class SFCTravelResponse : BaseNetResponse() {
    var data: List<Travel>? = null

    class Travel {
        @SerializedName("travel_id")
        var travelId: String? = null
        var title: String? = null
    }
}
