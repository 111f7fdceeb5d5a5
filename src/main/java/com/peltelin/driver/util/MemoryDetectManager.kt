/*
 * Periodically reports the app's memory use to the analytics tracker while a remote toggle allows
 * it. restartTimer first cancels any running countdown through stopTimer, then starts a new one
 * only if the toggle is on and the interval is positive. When each countdown finishes it sends one
 * snapshot and starts itself again, so reports repeat until stopTimer is called. The single timer
 * field is the only shared state.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.Tracker
import android.os.CountDownTimer
import com.didichuxing.apollo.sdk.Apollo

object MemoryDetectManager {
    private val apolloToggle by lazy { Apollo.getToggle("hhdriver_memory_detect_toggle") }
    /**
     * Interval in seconds, defaulting to 60, read once on first use and then cached.
     */
    private val intervalTime by lazy {
        apolloToggle.getExperiment().getParam(
            "polling_interval_time", 60
        )
    }

    private var timer: CountDownTimer? = null

    @JvmStatic
    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    @JvmStatic
    fun restartTimer() {
        stopTimer()
        if (apolloToggle.allow() && intervalTime > 0) {
            timer = object :
                CountDownTimer(intervalTime.toLong() * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                // Reports the memory state and restarts the countdown for the next interval
                override fun onFinish() {
                    sendMemoryState()
                    start()
                }

            }.apply { start() }
        }
    }

    private fun sendMemoryState() {
        val map = HashMap<String, Any?>().apply {
            // The used PSS value is divided by 1024, so 204800 becomes 200.0.
            this["consume_mem"] = StatusListener.getUsedPss() / 1024.0

            // 1048576 is 1024 * 1024, so 2147483648 becomes 2048.0.
            this["avail_mem"] = StatusListener.getAvailableMemory() / 1048576.0

            this["total_mem"] = StatusListener.getTotal() / 1048576.0

            // This is null when there is no top activity.
            this["current_page_name"] =
                AppProvider.getInstance().topActivity?.javaClass?.canonicalName
        }
        Tracker.getInstance()
            .trackEvent("tech_hh_app_memory_state_bt", map)
    }
}
