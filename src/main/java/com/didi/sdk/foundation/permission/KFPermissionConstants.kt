/*
 * Supplies the user-facing texts for location, camera, microphone and storage permission prompts
 * (windows, cards and dialogs), each read from Android string resources. The companion holds one
 * lazily fetched Resources object, and every getter resolves one string id against it on each
 * call, so nothing but that Resources object is cached. The nested texts object exposes the same
 * strings as read-only properties whose getters forward to the companion functions. The app
 * context must be available from AppProvider before the first text is requested, since that first
 * request is what fetches the resources.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppProvider
import marker.ExportMarker

/**
 * Has no instance state; all behaviour sits in the companion and the nested texts object, so
 * callers never need an instance.
 */
class KFPermissionConstants {

    /**
     * JvmStatic on each getter lets Java callers write KFPermissionConstants.locWindowTitle()
     * instead of going through the Companion field.
     */
    companion object {

        /**
         * Fetched on the first getter call and reused afterwards; Kotlin's default lazy is
         * synchronized, so concurrent first calls fetch it once. If the initializer throws, for
         * example because the app context is not yet set, no value is stored and the next access
         * runs it again.
         */
        private val res by lazy { AppProvider.getInstance().appContext.resources }

        /**
         * Each getter calls getString on every invocation rather than caching, so two calls return
         * strings read separately from the same Resources object.
         */
        @JvmStatic
        @ExportMarker
        fun locWindowTitle(): String = res.getString(R.string.kf_loc_permission_tips_window_title)

        @JvmStatic
        @ExportMarker
        fun locWindowContent(): String = res.getString(R.string.kf_loc_permission_tips_window_content)

        @JvmStatic
        @ExportMarker
        fun locForegroundCardTitle(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        @ExportMarker
        fun locForegroundCardContent(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        @ExportMarker
        fun locBackgroundCardTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        @ExportMarker
        fun locBackgroundCardContent(): String = res.getString(R.string.kf_loc_background_permission_tips_card_content)

        @JvmStatic
        @ExportMarker
        fun locBackgroundDialogTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        @ExportMarker
        fun locBackgroundDialogContent(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        /**
         * The toggle texts come in three sets, one for each state the ids name (off, network only,
         * GPS only), each set holding a dialog title and content plus a card title and content.
         */
        @JvmStatic
        @ExportMarker
        fun locToggleDialogTitleOff(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        @ExportMarker
        fun locToggleDialogContentOff(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        @ExportMarker
        fun locToggleCardTitleOff(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        @ExportMarker
        fun locToggleCardContentOff(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        @ExportMarker
        fun locToggleDialogTitleNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        @ExportMarker
        fun locToggleDialogContentNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)

        @JvmStatic
        @ExportMarker
        fun locToggleCardTitleNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        @ExportMarker
        fun locToggleCardContentNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        @ExportMarker
        fun locToggleDialogTitleGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        @ExportMarker
        fun locToggleDialogContentGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @JvmStatic
        @ExportMarker
        fun locToggleCardTitleGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        @ExportMarker
        fun locToggleCardContentGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        /**
         * Camera texts have a window pair and a dialog pair, with no card variant.
         */
        @JvmStatic
        @ExportMarker
        fun cameraWindowTitle(): String = res.getString(R.string.kf_camera_permission_tips_window_title)

        @JvmStatic
        @ExportMarker
        fun cameraWindowContent(): String = res.getString(R.string.kf_camera_permission_tips_window_content)

        @JvmStatic
        @ExportMarker
        fun cameraDialogTitle(): String = res.getString(R.string.kf_camera_permission_tips_dialog_title)

        @JvmStatic
        @ExportMarker
        fun cameraDialogContent(): String = res.getString(R.string.kf_camera_permission_tips_dialog_content)

        @JvmStatic
        @ExportMarker
        fun micWindowTitle(): String = res.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        @ExportMarker
        fun micWindowContent(): String = res.getString(R.string.kf_mic_permission_tips_window_content)

        @JvmStatic
        @ExportMarker
        fun micDialogTitle(): String = res.getString(R.string.kf_mic_permission_tips_dialog_title)

        /**
         * The microphone dialog shares one title but has three content variants, chosen by the
         * caller according to the case the id names (trip check, auto end off, start off).
         */
        @JvmStatic
        @ExportMarker
        fun micDialogContentTripCheck(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        @JvmStatic
        @ExportMarker
        fun micDialogContentAutoEndOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        @ExportMarker
        fun micDialogContentStartOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        /**
         * Storage texts follow the same window and dialog layout as the camera texts.
         */
        @JvmStatic
        @ExportMarker
        fun sdcardWindowTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_window_title)

        @JvmStatic
        @ExportMarker
        fun sdcardWindowContent(): String = res.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        @ExportMarker
        fun sdcardDialogTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        @JvmStatic
        @ExportMarker
        fun sdcardDialogContent(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

    }

    /** The texts as properties, as PermissionTexts reads them. */
    object texts {
        /**
         * Taken from HHPermissionConstants instead of this companion, so it depends on that class
         * rather than on res.
         */
        val calendarWindowTitle get() = HHPermissionConstants.getCalendarWindowTitle()
        /**
         * Each property below is a getter with no backing field, so every read calls the companion
         * function again and performs a fresh resource lookup.
         */
        val cameraDialogContent get() = Companion.cameraDialogContent()
        val cameraWindowContent2 get() = Companion.cameraDialogTitle()
        val cameraWindowContent get() = Companion.cameraWindowContent()
        val cameraWindowTitle get() = Companion.cameraWindowTitle()
        val locBackgroundCardContent get() = Companion.locBackgroundCardContent()
        val locBackgroundCardTitle get() = Companion.locBackgroundCardTitle()
        val locBackgroundDialogContent get() = Companion.locBackgroundDialogContent()
        val locForegroundCardContent get() = Companion.locForegroundCardContent()
        val locForegroundCardTitle get() = Companion.locForegroundCardTitle()
        val locToggleCardContentGpsOnly get() = Companion.locToggleCardContentGpsOnly()
        val locToggleCardContentNetOnly get() = Companion.locToggleCardContentNetOnly()
        val locToggleCardContentOff get() = Companion.locToggleCardContentOff()
        val locToggleCardTitleGpsOnly get() = Companion.locToggleCardTitleGpsOnly()
        val locToggleCardTitleNetOnly get() = Companion.locToggleCardTitleNetOnly()
        val locToggleCardTitleOff get() = Companion.locToggleCardTitleOff()
        val locToggleDialogContentGpsOnly get() = Companion.locToggleDialogContentGpsOnly()
        val locToggleDialogContentNetOnly get() = Companion.locToggleDialogContentNetOnly()
        val locToggleDialogContentOff get() = Companion.locToggleDialogContentOff()
        val locToggleDialogTitleGpsOnly get() = Companion.locToggleDialogTitleGpsOnly()
        val locToggleDialogTitleNetOnly get() = Companion.locToggleDialogTitleNetOnly()
        val locToggleDialogTitleOff get() = Companion.locToggleDialogTitleOff()
        val locWindowContent get() = Companion.locWindowContent()
        val locWindowTitle get() = Companion.locWindowTitle()
        val micDialogContentAutoEndOff get() = Companion.micDialogContentAutoEndOff()
        val micDialogContentStartOff get() = Companion.micDialogContentStartOff()
        val micDialogContentTripCheck get() = Companion.micDialogContentTripCheck()
        val micDialogTitle get() = Companion.micDialogTitle()
        val micWindowContent get() = Companion.micWindowContent()
        /**
         * Reading this property touches res, so it also triggers the lazy Resources fetch if no
         * text has been requested yet.
         */
        val resLazy: String get() = Companion.res.toString()
        val sdcardDialogContent get() = Companion.sdcardDialogContent()
        val sdcardDialogTitle get() = Companion.sdcardDialogTitle()
        val sdcardWindowContent get() = Companion.sdcardWindowContent()
        val sdcardWindowTitle get() = Companion.sdcardWindowTitle()
    }
}
