/*
 * Supplies the wording for permission-request windows, cards and dialogs covering location,
 * camera, calendar, Bluetooth, microphone, storage and notifications. Each public function returns
 * one string, usually picked from the HHPermissionConstants or the KFPermissionConstants text set.
 * The choice is made through useHhTexts, which asks ConfigCenter for the switch config again on
 * every call. The class keeps no state of its own, so two texts fetched one after the other each
 * consult the switch separately. A few functions ignore the switch and always return the HH
 * string.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ConfigCenter
import marker.ExportMarker

/**
 * 权限申请UI 文案代码化
 * 添加需要导出的方法时，请在方法上添加注解 @ExportMarker
 * */
class PermissionTexts {

    companion object {

        // HH texts are used unless the toggle config reports state 1
        @JvmStatic
        @ExportMarker
        private fun useHhTexts() = ConfigCenter.getInstance().getSwitchConfig()?.value != 1

        /**
         * The two sets do not always use the same field names for the same text, as resourcesLazy
         * here and resLazy on the KF side show. Match fields by meaning when adding a new text,
         * not by name.
         */
        @JvmStatic
        @ExportMarker
        fun resourcesLazy(): String = if (useHhTexts()) HHPermissionConstants.texts.resourcesLazy else KFPermissionConstants.texts.resLazy

        /**
         * The KF title is read from locWindowTitle, while the HH title is read from
         * locPermissionWindowTitle.
         */
        @JvmStatic
        @ExportMarker
        fun locPermissionWindowTitle(): String = if (useHhTexts()) HHPermissionConstants.texts.locPermissionWindowTitle else KFPermissionConstants.texts.locWindowTitle

        @JvmStatic
        @ExportMarker
        fun locWindowContent(): String = if (useHhTexts()) HHPermissionConstants.texts.locWindowContent else KFPermissionConstants.texts.locWindowContent

        @JvmStatic
        @ExportMarker
        fun locForegroundCardTitle(): String = if (useHhTexts()) HHPermissionConstants.texts.locForegroundCardTitle else KFPermissionConstants.texts.locForegroundCardTitle

        @JvmStatic
        @ExportMarker
        fun locForegroundCardContent(): String = if (useHhTexts()) HHPermissionConstants.texts.locForegroundCardContent else KFPermissionConstants.texts.locForegroundCardContent

        @JvmStatic
        @ExportMarker
        fun locToggleCardTitleOff(): String = if (useHhTexts()) HHPermissionConstants.texts.locToggleCardTitleOff else KFPermissionConstants.texts.locToggleCardTitleOff

        @JvmStatic
        @ExportMarker
        fun locToggleCardContentOff(): String = if (useHhTexts()) HHPermissionConstants.texts.locToggleCardContentOff else KFPermissionConstants.texts.locToggleCardContentOff

        /**
         * The location toggle texts come in three variants (Off, NetOnly, GpsOnly), each with a
         * card title and content and a dialog title and content. Each of these getters resolves
         * its set on its own.
         */
        @JvmStatic
        @ExportMarker
        fun locToggleDialogTitleOff(): String = if (useHhTexts()) HHPermissionConstants.texts.locToggleDialogTitleOff else KFPermissionConstants.texts.locToggleDialogTitleOff

        @JvmStatic
        @ExportMarker
        fun locToggleDialogContentOff(): String = if (useHhTexts()) HHPermissionConstants.texts.locToggleDialogContentOff else KFPermissionConstants.texts.locToggleDialogContentOff

        @JvmStatic
        @ExportMarker
        fun locToggleCardTitleNetOnly(): String = if (useHhTexts()) HHPermissionConstants.texts.locToggleCardTitleNetOnly else KFPermissionConstants.texts.locToggleCardTitleNetOnly

        @JvmStatic
        @ExportMarker
        fun locToggleCardContentNetOnly(): String = if (useHhTexts()) HHPermissionConstants.texts.locToggleCardContentNetOnly else KFPermissionConstants.texts.locToggleCardContentNetOnly

        @JvmStatic
        @ExportMarker
        fun locToggleDialogTitleNetOnly(): String = if (useHhTexts()) HHPermissionConstants.texts.locToggleDialogTitleNetOnly else KFPermissionConstants.texts.locToggleDialogTitleNetOnly

        @JvmStatic
        @ExportMarker
        fun locToggleDialogContentNetOnly(): String = if (useHhTexts()) HHPermissionConstants.texts.locToggleDialogContentNetOnly else KFPermissionConstants.texts.locToggleDialogContentNetOnly

        @JvmStatic
        @ExportMarker
        fun locToggleCardTitleGpsOnly(): String = if (useHhTexts()) HHPermissionConstants.texts.locToggleCardTitleGpsOnly else KFPermissionConstants.texts.locToggleCardTitleGpsOnly

        @JvmStatic
        @ExportMarker
        fun locToggleCardContentGpsOnly(): String = if (useHhTexts()) HHPermissionConstants.texts.locToggleCardContentGpsOnly else KFPermissionConstants.texts.locToggleCardContentGpsOnly

        @JvmStatic
        @ExportMarker
        fun locToggleDialogTitleGpsOnly(): String = if (useHhTexts()) HHPermissionConstants.texts.locToggleDialogTitleGpsOnly else KFPermissionConstants.texts.locToggleDialogTitleGpsOnly

        @JvmStatic
        @ExportMarker
        fun locToggleDialogContentGpsOnly(): String = if (useHhTexts()) HHPermissionConstants.texts.locToggleDialogContentGpsOnly else KFPermissionConstants.texts.locToggleDialogContentGpsOnly

        /**
         * This title skips useHhTexts and returns the HH string even when the switch is 1. The
         * background-location content getters below do follow the switch, so with a switch value
         * of 1 a dialog can pair this HH title with KF content.
         */
        @JvmStatic
        @ExportMarker
        fun locBackgroundDialogTitle(): String = HHPermissionConstants.texts.locBackgroundDialogTitle

        @JvmStatic
        @ExportMarker
        fun locBackgroundCardTitle(): String = if (useHhTexts()) HHPermissionConstants.texts.locBackgroundCardTitle else KFPermissionConstants.texts.locBackgroundCardTitle

        @JvmStatic
        @ExportMarker
        fun locBackgroundCardContent(): String = if (useHhTexts()) HHPermissionConstants.texts.locBackgroundCardContent else KFPermissionConstants.texts.locBackgroundCardContent

        @JvmStatic
        @ExportMarker
        fun locBackgroundDialogContent(): String = if (useHhTexts()) HHPermissionConstants.texts.locBackgroundDialogContent else KFPermissionConstants.texts.locBackgroundDialogContent

        /**
         * The camera getters switch per string. A caller that builds a window from
         * cameraWindowTitle and cameraWindowContent makes two config lookups.
         */
        @JvmStatic
        @ExportMarker
        fun cameraWindowTitle(): String = if (useHhTexts()) HHPermissionConstants.texts.cameraWindowTitle else KFPermissionConstants.texts.cameraWindowTitle

        @JvmStatic
        @ExportMarker
        fun cameraWindowContent(): String = if (useHhTexts()) HHPermissionConstants.texts.cameraWindowContent else KFPermissionConstants.texts.cameraWindowContent

        @JvmStatic
        @ExportMarker
        fun cameraDialogTitle(): String = if (useHhTexts()) HHPermissionConstants.texts.cameraDialogTitle else KFPermissionConstants.texts.cameraWindowContent2

        @JvmStatic
        @ExportMarker
        fun cameraDialogContent(): String = if (useHhTexts()) HHPermissionConstants.texts.cameraDialogContent else KFPermissionConstants.texts.cameraDialogContent

        /**
         * The calendar title follows the switch, but calendarWindowContent below always returns
         * the HH text. With a switch value of 1, the calendar window therefore mixes the KF title
         * with the HH content.
         */
        @JvmStatic
        @ExportMarker
        fun calendarWindowTitle(): String = if (useHhTexts()) HHPermissionConstants.texts.calendarWindowTitle else KFPermissionConstants.texts.calendarWindowTitle

        @JvmStatic
        @ExportMarker
        fun calendarWindowContent(): String = HHPermissionConstants.texts.calendarWindowContent

        /**
         * Both Bluetooth texts are always taken from the HH set, whatever the switch says.
         */
        @JvmStatic
        @ExportMarker
        fun bluetoothWindowTitle(): String = HHPermissionConstants.texts.bluetoothWindowTitle

        @JvmStatic
        @ExportMarker
        fun bluetoothWindowContent(): String = HHPermissionConstants.texts.bluetoothWindowContent

        /**
         * The microphone window title is always HH, while micWindowContent below follows the
         * switch. The same mixing of sets occurs here when the value is 1.
         */
        @JvmStatic
        @ExportMarker
        fun micWindowTitle(): String = HHPermissionConstants.texts.micWindowTitle

        @JvmStatic
        @ExportMarker
        fun micWindowContent(): String = if (useHhTexts()) HHPermissionConstants.texts.micWindowContent else KFPermissionConstants.texts.micWindowContent

        @JvmStatic
        @ExportMarker
        fun micDialogTitle(): String = if (useHhTexts()) HHPermissionConstants.texts.micDialogTitle else KFPermissionConstants.texts.micDialogTitle

        /**
         * The three microphone dialog contents (trip check, auto-end off, start off) share the
         * title from micDialogTitle, and each of them picks its own set.
         */
        @JvmStatic
        @ExportMarker
        fun micDialogContentTripCheck(): String = if (useHhTexts()) HHPermissionConstants.texts.micDialogContentTripCheck else KFPermissionConstants.texts.micDialogContentTripCheck

        @JvmStatic
        @ExportMarker
        fun micDialogContentAutoEndOff(): String = if (useHhTexts()) HHPermissionConstants.texts.micDialogContentAutoEndOff else KFPermissionConstants.texts.micDialogContentAutoEndOff

        @JvmStatic
        @ExportMarker
        fun micDialogContentStartOff(): String = if (useHhTexts()) HHPermissionConstants.texts.micDialogContentStartOff else KFPermissionConstants.texts.micDialogContentStartOff

        /**
         * The storage texts follow the same pattern: each of the four getters checks the switch
         * independently.
         */
        @JvmStatic
        @ExportMarker
        fun sdcardWindowTitle(): String = if (useHhTexts()) HHPermissionConstants.texts.sdcardWindowTitle else KFPermissionConstants.texts.sdcardWindowTitle

        @JvmStatic
        @ExportMarker
        fun sdcardWindowContent(): String = if (useHhTexts()) HHPermissionConstants.texts.sdcardWindowContent else KFPermissionConstants.texts.sdcardWindowContent

        @JvmStatic
        @ExportMarker
        fun sdcardDialogTitle(): String = if (useHhTexts()) HHPermissionConstants.texts.sdcardDialogTitle else KFPermissionConstants.texts.sdcardDialogTitle

        @JvmStatic
        @ExportMarker
        fun sdcardDialogContent(): String = if (useHhTexts()) HHPermissionConstants.texts.sdcardDialogContent else KFPermissionConstants.texts.sdcardDialogContent

        /**
         * Notification content has only an HH version and never consults the switch. To give it a
         * KF variant, it would need the same if/else pattern as the getters above.
         */
        @JvmStatic
        @ExportMarker
        fun notificationWindowContent(): String = HHPermissionConstants.texts.notificationWindowContent

    }
}
