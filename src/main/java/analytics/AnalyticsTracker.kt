package analytics

import com.didi.sdk.business.api.Tracker

/** Web page load reports: type 1 for a preload, 0 for a loaded page, with host, path and params. */
object AnalyticsTracker {
    const val EVENT_H5_LOAD = "tech_h5_common_params"

    @JvmStatic
    fun report(type: Int, host: String?, path: String?, params: Map<String, String>) {
        Tracker.getInstance().trackEvent(EVENT_H5_LOAD, mapOf("type" to type, "host" to host,
            "path" to path, "params" to params.toString()))
    }
}
