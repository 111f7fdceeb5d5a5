package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer of the carpool travel-detail and invite-detail requests (errno and errmsg). */
class SFCTravelDetailResponse : BaseNetResponse()
