package com.didi.sdk.business.core.sfc.pre.model

import com.google.gson.annotations.SerializedName

/** What the route dialog of a carpool travel shows. */
class SFCRouteDialogModel {
    var title: String? = null
    var content: String? = null
    @SerializedName("button_text")
    var buttonText: String? = null
}
