/*
 * Supplies the localized tip texts shown around location, microphone, notification, Bluetooth,
 * calendar, camera and storage permission requests, each read from the app's string resources on
 * demand. The companion keeps two lazily created values, the app's Resources and the app name.
 * Every getter looks up its text through the Resources value, and four content getters also pass
 * the app name as a format argument. The nested texts object exposes the same getters as read-only
 * properties, so both paths reach one lookup. No individual string is cached, so each call or
 * property read runs a fresh getString.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppProvider
import marker.ExportMarker

/**
 * Holds no instance state, so every member is reached without constructing this class.
 */
class HHPermissionConstants {
    companion object {
        /**
         * Built on the first call to any getter rather than at class load, so AppProvider must
         * already hold an application context by then. Kotlin's lazy is synchronized by default,
         * so concurrent first callers share one Resources reference. If the initializer throws,
         * the exception reaches the caller and the next access tries again.
         */
        private val res by lazy {
            AppProvider.getInstance().appContext.resources
        }
        /**
         * Read once and then kept for the life of the process, so a later change in what
         * getAppName returns never reaches these texts. Only the four getters that format with it
         * trigger this lookup.
         */
        private val appName by lazy {
            AppInfo.getInstance().getAppName()
        }

        /**
         * JvmStatic lets Java call HHPermissionConstants.getLocPermissionWindowTitle() directly
         * instead of through Companion. Every getter below follows this pattern and differs only
         * in its resource id and, in four cases, the appName argument.
         */
        @ExportMarker
        @JvmStatic
        fun getLocPermissionWindowTitle(): String =
            res.getString(R.string.hh_loc_permission_tips_window_title)

        @ExportMarker
        @JvmStatic
        fun getLocWindowContent(): String =
            res.getString(R.string.hh_loc_permission_tips_window_content)

        @ExportMarker
        @JvmStatic
        fun getLocBackgroundCardTitle(): String =
            res.getString(R.string.hh_loc_background_permission_tips_card_title)

        /**
         * Passes appName as a format argument, so the resource is formatted the way String.format
         * does it: a %1$s placeholder in the text receives the app name, and if the text has no
         * placeholder the extra argument is ignored.
         */
        @ExportMarker
        @JvmStatic
        fun getLocBackgroundCardContent(): String =
            res.getString(R.string.hh_loc_background_permission_tips_card_content, appName)

        @ExportMarker
        @JvmStatic
        fun getLocBackgroundDialogTitle(): String =
            res.getString(R.string.hh_loc_background_permission_tips_dialog_title)

        /**
         * The second getter that formats with appName, matching the background card content.
         */
        @ExportMarker
        @JvmStatic
        fun getLocBackgroundDialogContent(): String =
            res.getString(
                R.string.hh_loc_background_permission_tips_dialog_content,
                appName
            )

        @ExportMarker
        @JvmStatic
        fun getLocForegroundCardTitle(): String =
            res.getString(R.string.hh_loc_foreground_permission_tips_card_title)

        @ExportMarker
        @JvmStatic
        fun getLocForegroundCardContent(): String =
            res.getString(R.string.hh_loc_foreground_permission_tips_card_content)

        /**
         * The toggle texts come in three variants (off, GPS only, network only), each with a card
         * title and content and a dialog title and content. The caller must pick the getter that
         * matches the current location mode, since nothing here inspects that mode.
         */
        @ExportMarker
        @JvmStatic
        fun getLocToggleCardTitleOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_title_for_off)

        @ExportMarker
        @JvmStatic
        fun getLocToggleCardContentOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_content_for_off)

        @ExportMarker
        @JvmStatic
        fun getLocToggleCardTitleGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)

        @ExportMarker
        @JvmStatic
        fun getLocToggleCardContentGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)

        @ExportMarker
        @JvmStatic
        fun getLocToggleCardTitleNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)

        @ExportMarker
        @JvmStatic
        fun getLocToggleCardContentNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)

        /**
         * Dialog counterparts of the toggle card texts above, split into the same three variants.
         */
        @ExportMarker
        @JvmStatic
        fun getLocToggleDialogTitleOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)

        @ExportMarker
        @JvmStatic
        fun getLocToggleDialogContentOff(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)

        @ExportMarker
        @JvmStatic
        fun getLocToggleDialogTitleGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @ExportMarker
        @JvmStatic
        fun getLocToggleDialogContentGpsOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @ExportMarker
        @JvmStatic
        fun getLocToggleDialogTitleNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)

        @ExportMarker
        @JvmStatic
        fun getLocToggleDialogContentNetOnly(): String =
            res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)

        @ExportMarker
        @JvmStatic
        fun getMicWindowTitle(): String =
            res.getString(R.string.hh_mic_permission_tips_window_title)

        @ExportMarker
        @JvmStatic
        fun getMicWindowContent(): String =
            res.getString(R.string.hh_mic_permission_tips_window_content)

        /**
         * The microphone dialog has a single title but three content variants (trip check, start
         * off, auto end off), so a dialog is assembled by pairing this title with one of the
         * getters that follow.
         */
        @ExportMarker
        @JvmStatic
        fun getMicDialogTitle(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_title)

        @ExportMarker
        @JvmStatic
        fun getMicDialogContentTripCheck(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)

        @ExportMarker
        @JvmStatic
        fun getMicDialogContentStartOff(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)

        @ExportMarker
        @JvmStatic
        fun getMicDialogContentAutoEndOff(): String =
            res.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)

        /**
         * The notification title is a plain lookup, while the content getter that follows is
         * formatted with appName.
         */
        @ExportMarker
        @JvmStatic
        fun getNotificationWindowTitle(): String =
            res.getString(R.string.hh_notification_permission_tips_window_title)

        @ExportMarker
        @JvmStatic
        fun getNotificationWindowContent(): String =
            res.getString(R.string.hh_notification_permission_tips_window_content, appName)

        /**
         * Bluetooth, calendar and camera texts are plain lookups with no format argument.
         */
        @ExportMarker
        @JvmStatic
        fun getBluetoothWindowTitle(): String =
            res.getString(R.string.hh_bluetooth_permission_tips_window_title)

        @ExportMarker
        @JvmStatic
        fun getBluetoothWindowContent(): String =
            res.getString(R.string.hh_bluetooth_permission_tips_window_content)

        @ExportMarker
        @JvmStatic
        fun getCalendarWindowTitle(): String =
            res.getString(R.string.hh_calendar_permission_tips_window_title)

        @ExportMarker
        @JvmStatic
        fun getCalendarWindowContent(): String =
            res.getString(R.string.hh_calendar_permission_tips_window_content)

        @ExportMarker
        @JvmStatic
        fun getCameraWindowTitle(): String =
            res.getString(R.string.hh_camera_permission_tips_window_title)

        @ExportMarker
        @JvmStatic
        fun getCameraWindowContent(): String =
            res.getString(R.string.hh_camera_permission_tips_window_content)

        @ExportMarker
        @JvmStatic
        fun getCameraDialogTitle(): String =
            res.getString(R.string.hh_camera_permission_tips_dialog_title)

        @ExportMarker
        @JvmStatic
        fun getCameraDialogContent(): String =
            res.getString(R.string.hh_camera_permission_tips_dialog_content)

        @ExportMarker
        @JvmStatic
        fun getSdcardWindowTitle(): String =
            res.getString(R.string.hh_sdcard_permission_tips_window_title)

        /**
         * The only storage text formatted with appName; the storage title and both storage dialog
         * texts are plain lookups.
         */
        @ExportMarker
        @JvmStatic
        fun getSdcardWindowContent(): String =
            res.getString(R.string.hh_sdcard_permission_tips_window_content, appName)

        @ExportMarker
        @JvmStatic
        fun getSdcardDialogTitle(): String =
            res.getString(R.string.hh_sdcard_permission_tips_dialog_title)

        @ExportMarker
        @JvmStatic
        fun getSdcardDialogContent(): String =
            res.getString(R.string.hh_sdcard_permission_tips_dialog_content)
    }

    /** The texts as properties, as PermissionTexts reads them. */
    object texts {
        /**
         * Each property has a custom getter and no backing field, so every read calls the
         * companion method again and performs a new resource lookup.
         */
        val bluetoothWindowContent get() = Companion.getBluetoothWindowContent()
        val bluetoothWindowTitle get() = Companion.getBluetoothWindowTitle()
        val calendarWindowContent get() = Companion.getCalendarWindowContent()
        val calendarWindowTitle get() = Companion.getCalendarWindowTitle()
        val cameraDialogContent get() = Companion.getCameraDialogContent()
        val cameraDialogTitle get() = Companion.getCameraDialogTitle()
        val cameraWindowContent get() = Companion.getCameraWindowContent()
        val cameraWindowTitle get() = Companion.getCameraWindowTitle()
        /**
         * Reading this property, locBackgroundDialogContent, notificationWindowContent or
         * sdcardWindowContent also initializes the appName lazy on its first use.
         */
        val locBackgroundCardContent get() = Companion.getLocBackgroundCardContent()
        val locBackgroundCardTitle get() = Companion.getLocBackgroundCardTitle()
        val locBackgroundDialogContent get() = Companion.getLocBackgroundDialogContent()
        val locBackgroundDialogTitle get() = Companion.getLocBackgroundDialogTitle()
        val locForegroundCardContent get() = Companion.getLocForegroundCardContent()
        val locForegroundCardTitle get() = Companion.getLocForegroundCardTitle()
        val locPermissionWindowTitle get() = Companion.getLocPermissionWindowTitle()
        val locToggleCardContentGpsOnly get() = Companion.getLocToggleCardContentGpsOnly()
        val locToggleCardContentNetOnly get() = Companion.getLocToggleCardContentNetOnly()
        val locToggleCardContentOff get() = Companion.getLocToggleCardContentOff()
        val locToggleCardTitleGpsOnly get() = Companion.getLocToggleCardTitleGpsOnly()
        val locToggleCardTitleNetOnly get() = Companion.getLocToggleCardTitleNetOnly()
        val locToggleCardTitleOff get() = Companion.getLocToggleCardTitleOff()
        val locToggleDialogContentGpsOnly get() = Companion.getLocToggleDialogContentGpsOnly()
        val locToggleDialogContentNetOnly get() = Companion.getLocToggleDialogContentNetOnly()
        val locToggleDialogContentOff get() = Companion.getLocToggleDialogContentOff()
        val locToggleDialogTitleGpsOnly get() = Companion.getLocToggleDialogTitleGpsOnly()
        val locToggleDialogTitleNetOnly get() = Companion.getLocToggleDialogTitleNetOnly()
        val locToggleDialogTitleOff get() = Companion.getLocToggleDialogTitleOff()
        val locWindowContent get() = Companion.getLocWindowContent()
        val micDialogContentAutoEndOff get() = Companion.getMicDialogContentAutoEndOff()
        val micDialogContentStartOff get() = Companion.getMicDialogContentStartOff()
        val micDialogContentTripCheck get() = Companion.getMicDialogContentTripCheck()
        val micDialogTitle get() = Companion.getMicDialogTitle()
        val micWindowContent get() = Companion.getMicWindowContent()
        val micWindowTitle get() = Companion.getMicWindowTitle()
        val notificationWindowContent get() = Companion.getNotificationWindowContent()
        /**
         * Unlike its neighbours, this returns the toString text of the cached Resources object
         * rather than a tip. Reading it initializes res if no getter has done so yet, so it
         * carries the same precondition on AppProvider.
         */
        val resourcesLazy: String get() = Companion.res.toString()
        val sdcardDialogContent get() = Companion.getSdcardDialogContent()
        val sdcardDialogTitle get() = Companion.getSdcardDialogTitle()
        /**
         * Formatted with appName through getSdcardWindowContent, like the other three app-name
         * properties.
         */
        val sdcardWindowContent get() = Companion.getSdcardWindowContent()
        val sdcardWindowTitle get() = Companion.getSdcardWindowTitle()
    }
}
