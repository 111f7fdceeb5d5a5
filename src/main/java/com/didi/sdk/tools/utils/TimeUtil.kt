package com.didi.sdk.tools.utils

import device.DeviceInfo
import marker.ExportMarker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Time helper.
 */
class TimeUtil {

    companion object {
        // 1E11 ms is 1973-03-03; larger values are treated as milliseconds, smaller ones as seconds.
        private const val TIME_THRESHOLD = 1E11
        const val MILLIS_PER_SECOND = 1000

        const val HOUR_MINUTE_FORMAT = "HH:mm"

        const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

        const val MONTH_DAY_FORMAT = "MM月dd日"

        const val MONTH_DAY_SLASH_HOUR_MINUTE_FORMAT = "MM/dd HH:mm"

        const val MINUTE_SECOND_FORMAT = "mm分ss秒"

        const val YEAR_MONTH_DAY_FORMAT = "yyyy年MM月dd日"

        const val DASH_MONTH_DAY_HOUR_MINUTE_FORMAT = "MM-dd HH:mm"

        const val MONTH_DAY_HOUR_MINUTE_FORMAT = "MM月dd日 HH:mm"

        const val DASH_MONTH_DAY_TIME_FORMAT = "MM-dd HH:mm:ss"

        const val DATE_FORMAT = "yyyy-MM-dd"

        const val DATE_TIME_MILLIS_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"

        /**
         * Gets the current timestamp in seconds.
         *
         * @return The Unix timestamp in seconds.
         */
        @JvmStatic
        @ExportMarker
        fun currentTimeSeconds(): Long {
            // System.currentTimeMillis() is in milliseconds and today far exceeds 1E11, so in
            // practice this always divides by 1000, truncating toward zero (1700000000999 becomes
            // 1700000000).
            val timeMillis = System.currentTimeMillis()
            // Above the threshold the value is in milliseconds and gets converted to seconds.
            return if (timeMillis > TIME_THRESHOLD) timeMillis / MILLIS_PER_SECOND else timeMillis
        }

        /**
         * Gets the current timestamp in milliseconds.
         *
         * @return The Unix timestamp in milliseconds.
         */
        @JvmStatic
        @ExportMarker
        fun currentTimeMillis(): Long {
            // Current clock values are far above 1E11, so this branch normally returns the value
            // unchanged.
            val timeMillis = System.currentTimeMillis()
            // Below the threshold the value is in seconds and gets converted to milliseconds.
            return if (timeMillis < TIME_THRESHOLD) timeMillis * MILLIS_PER_SECOND else timeMillis
        }

        /**
         * Checks whether the two timestamps in milliseconds are in the same day.
         *
         *
         * The two timestamps are first converted to GMT+08:00 timezone, then compared with
         * `year` and `day of year`.
         *
         * @param millisec1 The first timestamp.
         * @param millisec2 The second timestamp.
         * @return True if both timestamps are in the same day. False otherwise.
         */
        @JvmStatic
        @ExportMarker
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            // Both calendars are pinned to a fixed +08:00 offset rather than the device zone, so
            // the day boundary falls at 16:00 UTC regardless of where the device is.
            val cal1 = Calendar.getInstance()
            cal1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal1.timeInMillis = millisec1

            val cal2 = Calendar.getInstance()
            cal2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal2.timeInMillis = millisec2

            // Comparing year together with day-of-year keeps Jan 1 of different years from
            // matching.
            return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
        }

        @JvmStatic
        @ExportMarker
        fun deviceInfo(): String? {
            return DeviceInfo.getSystemInfo()
        }

        /**
         * Formats time as string.
         *
         * @param ms Unix in millisecond.
         * @param format Time format.
         * @return The formatted time string.
         */
        @JvmStatic
        @ExportMarker
        fun formatTime(ms: Long, format: String?): String? {
            // An empty or null format yields "" rather than an exception; the formatter uses the
            // default locale and time zone.
            return if (TextUtil.isEmpty(format)) "" else SimpleDateFormat(format).format(Date(ms))
        }

        /**
         * Gets day, hour and minute from a timestamp.
         *
         * @param time Unix in millisecond.
         * @return The day, hour and minute from the given timestamp.
         */
        @JvmStatic
        @ExportMarker
        fun getDayHourMinute(time: Long): IntArray? {
            // Fields are read in the device's default time zone: index 0 is day of month (1-31), 1
            // is hour (0-23), 2 is minute.
            val ret = IntArray(3)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            ret[0] = calendar[Calendar.DAY_OF_MONTH]
            ret[1] = calendar[Calendar.HOUR_OF_DAY]
            ret[2] = calendar[Calendar.MINUTE]
            return ret
        }

        /**
         * Formats current time as string using the given format.
         *
         * @param format Time format.
         * @return The formatted string.
         */
        @JvmStatic
        @ExportMarker
        fun formatNow(format: String?): String? {
            return formatTime(currentTimeMillis(), format)
        }

        @JvmStatic
        @ExportMarker
        fun formatMinuteSecond(ms: Long): String {
            // Sub-second remainders are dropped and hours wrap away: 3725000 ms gives "02:05", not
            // "62:05".
            val currentsec = ms / 1000
            val seconds = currentsec % 60
            val minutes = currentsec / 60 % 60
            // Negative input yields negative fields, for example -5000 ms gives "00:-5".
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }
}
