package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The carpool home's activities (campaign entries). */
class SFCActResponse : BaseNetResponse() {
    var data: List<Act>? = null

    class Act {
        var title: String? = null
        @SerializedName("link_url")
        var linkUrl: String? = null
    }
}
