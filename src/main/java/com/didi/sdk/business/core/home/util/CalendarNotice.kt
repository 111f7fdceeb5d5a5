/*
 * Turns a notice into a calendar event, or returns null when content is empty or startTime,
 * endOffset or serverTime is missing.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.TextUtil

fun CalendarNoticeInfo?.toCalendarEvent(): CalendarUtils.CalendarEvent? {
    if (TextUtil.isEmpty(this?.content) || this?.startTime == null || this.endOffset == null || this.serverTime == null) {
        return null
    }
    val history = startTime!!
    val startMillis = history * 1000
    // The end is startTime plus endOffset, and both times are scaled by 1000, so startTime 100 and
    // endOffset 30 give endMillis 130000.
    val endMillis = (startTime!! + endOffset!!) * 1000
    // The alarm lead is the whole minutes from serverTime to startTime: startTime 7200 and
    // serverTime 3600 give 60.
    val alarmBeforeMinutes: Int = ((history - serverTime!!) / 60).toInt()
    return CalendarUtils.CalendarEvent(
        title = title.orEmpty(),
        content = content.orEmpty(),
        startMillis = startMillis,
        endMillis = endMillis,
        alarmBeforeMinutes = alarmBeforeMinutes,
    )
}
