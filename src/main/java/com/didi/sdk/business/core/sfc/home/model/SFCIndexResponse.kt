package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The carpool home's index: its title. */
class SFCIndexResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var title: String? = null
    }
}
