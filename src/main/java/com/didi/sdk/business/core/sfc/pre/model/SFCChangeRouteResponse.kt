package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer of the carpool route-change request (errno and errmsg). */
class SFCChangeRouteResponse : BaseNetResponse()
