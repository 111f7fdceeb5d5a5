package com.didi.sdk.business.core.home.api.model

/** An activity the home page offers to put in the driver's calendar; times in seconds. */
class CalendarNoticeInfo {
    var title: String? = null
    var content: String? = null
    var startTime: Long? = null
    var endOffset: Long? = null
    var serverTime: Long? = null
}
