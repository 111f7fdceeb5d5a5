/*
 * Reads remote toggles through Apollo and checks each against a comma-separated list of device
 * models taken from that toggle's experiment parameters, to decide whether a hook should run on
 * this device. Each method first returns false when the toggle is not allowed, then compares the
 * list with DeviceInfo.getDeviceModel(). Two methods treat the list as a blacklist and one as a
 * whitelist. Nothing is cached, so every call queries the toggle again.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import device.DeviceInfo
import marker.ExportMarker

class HookConfig {

    companion object {
        /**
         * IO线程数检查Hook开关
         */
        private const val THREAD_COUNT_CHECK_TOGGLE = "hook_io_thread_count_check"

        /**
         * This toggle is read with white_models, while the other two toggles are read with
         * black_models.
         */
        private const val THREAD_COUNT_TOGGLE = "hook_io_thread_count"

        private const val BLACK_MODELS_KEY = "black_models"
        private const val WHITE_MODELS_KEY = "white_models"

        private const val THREAD_SUSPEND_ABORT_TOGGLE = "thread_suspend_abort_hook"

        /**
         * 开关打开且当前机型不在 black_models 中时返回 true
         */
        @ExportMarker
        @JvmStatic
        fun isThreadCountCheckEnabled(): Boolean {
            val ld = Apollo.getToggle(THREAD_COUNT_CHECK_TOGGLE, false)
            if (ld.allow().not()) {
                return false
            }
            val blackStr = ld.experiment.getParam(BLACK_MODELS_KEY, "")
            // An empty blacklist blocks no model, so the hook stays on.
            if (TextUtils.isEmpty(blackStr)) {
                return true
            }

            DeviceInfo.getDeviceModel().let { currentModel ->
                blackStr.split(",").forEach { model ->
                    val m = model.trim()
                    // Entries are trimmed, so "A, B" matches model "B". Empty entries from ",," or
                    // a trailing comma are skipped. The match is exact and case-sensitive.
                    if (TextUtils.isEmpty(m).not() && TextUtils.equals(m, currentModel)) {
                        return false
                    }
                }
            }

            return true
        }

        /**
         * IO线程数Hook开关，white_models 为空或包含当前机型时返回 true
         */
        @ExportMarker
        @JvmStatic
        fun isThreadCountEnabled(): Boolean {
            val ld = Apollo.getToggle(THREAD_COUNT_TOGGLE, false)
            if (ld.allow().not()) {
                return false
            }
            val whiteStr = ld.experiment.getParam(WHITE_MODELS_KEY, "")
            if (TextUtils.isEmpty(whiteStr)) {
                return true
            }

            DeviceInfo.getDeviceModel().let { currentModel ->
                whiteStr.split(",").forEach { model ->
                    val m = model.trim()
                    // Only a listed model turns the hook on. For example, the list "X,Y" on model
                    // "Z" never matches and ends at the false below.
                    if (TextUtils.isEmpty(m).not() && TextUtils.equals(m, currentModel)) {
                        return true
                    }
                }
            }

            return false
        }

        /**
         * 开关打开且当前机型不在 black_models 中时返回 true
         */
        @ExportMarker
        @JvmStatic
        fun isThreadSuspendAbortEnabled(): Boolean {
            val ld = Apollo.getToggle(THREAD_SUSPEND_ABORT_TOGGLE, false)
            if (ld.allow().not()) {
                return false
            }
            val blackStr = ld.experiment.getParam(BLACK_MODELS_KEY, "")
            // Follows the same blacklist rule as isThreadCountCheckEnabled, but under its own
            // toggle key.
            if (TextUtils.isEmpty(blackStr)) {
                return true
            }

            DeviceInfo.getDeviceModel().let { currentModel ->
                blackStr.split(",").forEach { model ->
                    val m = model.trim()
                    if (TextUtils.isEmpty(m).not() && TextUtils.equals(m, currentModel)) {
                        return false
                    }
                }
            }

            return true
        }
    }

}
