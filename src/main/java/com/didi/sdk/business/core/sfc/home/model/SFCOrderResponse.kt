package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** One page of the carpool orders that match the driver's route. */
class SFCOrderResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("order_list")
        var orderList: List<Order>? = null
    }

    class Order {
        var oid: String? = null
        @SerializedName("from_name")
        var fromName: String? = null
        @SerializedName("to_name")
        var toName: String? = null
    }
}
