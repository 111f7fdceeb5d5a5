/*
 * Adds one event and one reminder to the device calendar provider, under a dedicated local
 * calendar that it finds or creates. The public addCalendarEvent checks the input, opens the
 * preferences and then calls insertCalendarEvent; that order matters because setAccountId writes
 * to the lateinit preferences field. insertCalendarEvent gets the calendar id from
 * getOrCreateAccountId, which scans the Calendars table and falls back to createCalendar, and both
 * cache the id in SharedPreferences. It then inserts the event row and uses the returned event id
 * to insert the reminder row. Each outcome is reported to Tracker as a numeric result code, and
 * exceptions are caught at the entry point.
 */
package com.didi.sdk.business.core.home.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.provider.CalendarContract
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.util.StringUtils
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 向系统日历数据库插入日历事件的通用工具
 */
object CalendarUtils {

    /** An event to add: times in milliseconds, the reminder that many minutes before the start. */
    data class CalendarEvent(
        val title: String,
        val content: String,
        val startMillis: Long,
        val endMillis: Long,
        val alarmBeforeMinutes: Int,
    )

    /** Adds the event, as [addCalendarEvent] with its fields. */
    fun addCalendarEvent(context: Context?, event: CalendarEvent) {
        /**
         * Delegates to the public overload, so the same validation, result codes and exception
         * handling apply.
         */
        addCalendarEvent(context, event.title, event.content, event.startMillis, event.endMillis, event.alarmBeforeMinutes)
    }

    /**
     * 偏好设置名称
     */
    private val PREFERENCE_NAME = "hh_calendar_v2"

    /**
     * 偏好设置中日历 account id key
     */
    private val ACCOUNT_ID_KEY = "hh_calendar_account_id_v2"

    /**
     * 日历名称
     */
    private val TASK_CALENDAR_NAME = "hh_task_v2"

    /**
     * account name
     */
    private val ACCOUNT_NAME = "运营活动2";

    /**
     * account type
     */
    private val TASK_LIST_ACCOUNT_TYPE = "hh_task_list_v2"

    /**
     * account displayName
     */
    private val ACCOUNT_DISPLAY_NAME = "运营活动2"

    /**
     * preference
     */
    private lateinit var preferences: SharedPreferences

    /**
     * calendar表path
     */
    private val CALENDAR_URI = CalendarContract.Calendars.CONTENT_URI

    /**
     * event表path
     */
    private val EVENT_URI = CalendarContract.Events.CONTENT_URI

    /**
     * reminder表path
     */
    private val REMINDER_URI = CalendarContract.Reminders.CONTENT_URI

    /**
     * 初始化Preference
     * @param context
     */
    fun initPreferences(context: Context) {
        // Must run before setAccountId or getAccountId, or reading the uninitialized lateinit
        // field throws; the public addCalendarEvent calls it on every call.
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 插入日历事件
     * @param context
     * @param title
     */
    private fun insertCalendarEvent(context: Context,
                                    title: String,
                                    description: String,
                                    startTime: Long,
                                    endTime: Long,
                                    previousMinutes: Int) {
        // A value of -1 means neither the lookup nor the creation produced a calendar, and that is
        // tracked as result 4 with no event written.
        val accountId = getOrCreateAccountId(context!!)
        val ret = JSONObject()
        if (accountId == -1L) {
            ret.put("code", 4)
            Tracker.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                    mapOf("result" to 4))
            return
        }

        // The millisecond values pass through Calendar and Date unchanged: startTime 1000 becomes
        // DTSTART 1000.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startTime
        val start = Date(calendar.time.time)
        calendar.timeInMillis = endTime
        val end = Date(calendar.time.time)

        // 设置事件的基本信息
        val event = ContentValues().apply {
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.CALENDAR_ID, accountId)
            put(CalendarContract.Events.STATUS, 1)
            put(CalendarContract.Events.HAS_EXTENDED_PROPERTIES, true)
            put(CalendarContract.Events.DTSTART, start.time)
            put(CalendarContract.Events.DTEND, end.time)
            // The event stores the default zone's display name, whereas createCalendar stores the
            // zone id.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().displayName)
        }

        // 插入日历事件， 返回event uri
        val newEvent = context?.contentResolver?.insert(EVENT_URI, event)
        // parseId reads the id from the end of the returned uri; a null uri or a non-positive id
        // both count as failure and are tracked as result 5.
        if (newEvent == null || ContentUris.parseId(newEvent) <= 0) {
            Logger2.getInstance().info(" CalendarUtils  addCalendarEvent fail")
            if (newEvent != null) {
                Logger2.getInstance().info(" CalendarUtils newEvent id is ${ContentUris.parseId(newEvent)}")
            }
            ret.put("code", 5)
            Tracker.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                    mapOf("result" to 5))
            return
        }

        // Result 0 is tracked as soon as the event row exists, before the reminder insert, so a
        // later reminder failure leads to a second tracked result, 7, for the same call.
        ret.put("code", 0)
        Tracker.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                mapOf("result" to 0))
        // 设置提醒
        val reminder = ContentValues().apply {
            // The reminder is tied to the new event's id and fires previousMinutes before DTSTART:
            // with 15, it fires 15 minutes before the start.
            put("event_id", ContentUris.parseId(newEvent))
            put("minutes", previousMinutes)
            put("method", 1)
        }
        val uri = context?.contentResolver?.insert(REMINDER_URI, reminder);
        if (uri == null) {
            Logger2.getInstance().info(" CalendarUtils  addCalendarEvent fail")
            Tracker.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                    mapOf("result" to 7))
            return
        }
    }

    /**
     * 查询账户id
     * @param context
     * @return long value
     */
    @SuppressLint("Range")
    private fun queryAccountId(context: Context): Long {
        // Reads every calendar row with all columns and no filter; matching is done row by row
        // below.
        val cursor = context.contentResolver.query(CALENDAR_URI, null, null, null, null)
        if (cursor == null) {
            return -1
        } else {
            cursor.use {
                val count = it.count
                if (count > 0) {
                    // The first pass moves to the first row and each later pass moves to the next,
                    // so rows are checked in cursor order.
                    for (i in 0 until count) {
                        if (i == 0) {
                            it.moveToFirst()
                        } else {
                            it.moveToNext()
                        }
                        // The type and the name are read together because the local-type match
                        // below needs both.
                        val accountType = it.getString(it.getColumnIndex("account_type"))
                        val accountName = it.getString(it.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME))
                        // Only the first calendar row whose account_type matches
                        // TASK_LIST_ACCOUNT_TYPE, or the local type under ACCOUNT_NAME as
                        // createCalendar stores it, is used, and its id is cached before returning.
                        if (accountType == TASK_LIST_ACCOUNT_TYPE ||
                                (accountType == CalendarContract.ACCOUNT_TYPE_LOCAL && accountName == ACCOUNT_NAME)) {
                            val accountId = it.getLong(it.getColumnIndex(CalendarContract.Calendars._ID))
                            setAccountId(accountId)
                            return accountId
                        }
                    }
                }
            }
        }
        // Reached when the cursor is empty or no row matches, which tells getOrCreateAccountId to
        // create a calendar.
        return -1
    }

    /**
     * 设置账户id到偏好
     * @param accountId
     */
    private fun setAccountId(accountId: Long) {
        // apply() commits asynchronously, storing the id under ACCOUNT_ID_KEY in the file opened
        // by initPreferences.
        preferences.edit().putLong(ACCOUNT_ID_KEY, accountId).apply()
    }

    /**
     * 获取账户日历id
     */
    private fun getAccountId(): Long {
        // Returns -1 when nothing has been stored, the same sentinel the lookups use for "no
        // calendar".
        return preferences.getLong(ACCOUNT_ID_KEY, -1)
    }

    /**
     * 创建独立账户日历
     * @param context
     */
    private fun createCalendar(context: Context): Long {
        val timeZone = TimeZone.getDefault()
        val value = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, TASK_CALENDAR_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, TASK_LIST_ACCOUNT_TYPE)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_DISPLAY_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLACK)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            // ContentValues keeps one value per key, so this replaces the ACCOUNT_TYPE put above:
            // the stored row is local-typed under ACCOUNT_NAME, which is the case the second
            // branch of queryAccountId matches.
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        }
        // 以同步适配器身份插入日历
        val uri = CALENDAR_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, TASK_LIST_ACCOUNT_TYPE)
                .build()

        // A null uri from the provider returns -1 without caching anything.
        val insert = context.contentResolver.insert(uri, value) ?: return -1
        val calendarId = ContentUris.parseId(insert)
        // The new id is cached here just as queryAccountId caches a found one.
        setAccountId(calendarId)
        return calendarId
    }

    /**
     * 获取或者创建account id
     * @param context
     */
    private fun getOrCreateAccountId(context: Context): Long {
        // The calendar is looked up in the provider each time; a negative value (no matching
        // calendar found) is what triggers creating a calendar.
        var id = queryAccountId(context)
        // Only a negative query result triggers creation; any negative result from creation is
        // normalized to -1, which insertCalendarEvent checks for.
        if (id < 0) {
            id = createCalendar(context)
            if (id < 0) {
                id = -1
            }
        }
        return id
    }

    /**
     * 添加日历事件外部接口
     * @param context
     */
    fun addCalendarEvent(context: Context?,
                         title: String,
                         description: String,
                         startTime: Long,
                         endTime: Long,
                         previousMinutes: Int) {
        try {
            if (context == null) {
                Tracker.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                        mapOf("result" to 3))
                return
            }
            // Rejects an empty title, non-positive times or an end before the start with result 3;
            // equal times pass, so start and end both 5000 are accepted. The description is not
            // checked.
            if (StringUtils.isEmpty(title) || startTime <= 0 || endTime <= 0 || endTime < startTime) {
                Tracker.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                        mapOf("result" to 3))
                return
            }
            // Opened again on each call, before anything that might write the cached id.
            initPreferences(context)
            insertCalendarEvent(context, title, description, startTime, endTime, previousMinutes)
        } catch (e : Exception) {
            // Any exception thrown below, for example from the content resolver, is tracked as
            // result 99 together with its localized message and is not rethrown.
            Tracker.getInstance().trackEvent("hh_add_calendar_event_result_v2_bt",
                    mapOf("result" to 99, "description" to e.localizedMessage))
        }
    }
}
