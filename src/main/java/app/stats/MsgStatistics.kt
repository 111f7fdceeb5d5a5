/*
 * Reports a message item switch event to the tracker with optional page and content parameters.
 */
package app.stats

import com.didi.sdk.business.api.Tracker
import marker.ExportMarker

object MsgStatistics {
    private const val EVENT_ID_PREFIX = "hh_"

    @ExportMarker
    @JvmStatic
    fun reportMsgItemSwitch(page: String?, statisticsContent: String?) {
        val params = HashMap<String, String>();
        // Null arguments are simply omitted from the parameters.
        page?.also { params["page"] = it };
        statisticsContent?.also { params["statistics_content"] = it }
        Tracker.getInstance().trackEvent("${EVENT_ID_PREFIX}msg_item_sw", params)
    }
}
