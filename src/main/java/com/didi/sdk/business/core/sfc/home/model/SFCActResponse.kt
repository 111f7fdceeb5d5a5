package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The carpool home's activities (campaign entries). */
class SFCActResponse : BaseNetResponse() {
    var data: List<Act>? = null

    class Act {
        var title: String? = null
    }
}
