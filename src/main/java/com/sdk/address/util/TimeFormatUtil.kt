/*
 * Converts between "HH:mm" strings and hour/minute pairs with SimpleDateFormat in the default
 * locale, returning null rather than throwing when input is empty or cannot be handled.
 */
package com.sdk.address.util

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeFormatUtil {
    const val FORMAT_PATTERN_HM = "HH:mm"

    /**
     * Returns [hourOfDay, minute], so "09:30" gives [9, 30]; empty input or a parse failure gives
     * null.
     */
    fun parseToHourMinute(time: String): IntArray? {
        return if (TextUtils.isEmpty(time)) null else try {
            val date = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault()).parse(time)
            if (date == null) null else {
                val calendar = Calendar.getInstance()
                calendar.time = date
                intArrayOf(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
            }
        } catch (throwable: Throwable) {
            null
        }
    }

    fun formatHourMinute(hourOfDay: Int, minute: Int): String? {
        return try {
            val calendar = Calendar.getInstance()
            // The date and seconds keep their current values but do not appear in the output, so
            // only the hour and minute matter.
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault()).format(calendar.time)
        } catch (throwable: Throwable) {
            null
        }
    }
}
