package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer of the carpool begin-travel request (errno and errmsg). */
class SFCBeginTravelResponse : BaseNetResponse()
