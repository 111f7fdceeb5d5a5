package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer of the travel-status check: the travel's status. */
class CheckTravelStatusResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var status: Int? = null
    }
}
