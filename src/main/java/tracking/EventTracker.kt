package tracking

import com.didi.sdk.business.api.Tracker

/** Tracks the state detection rows that the driver sees and taps, by row type and row. */
object EventTracker {

    fun trackView(type: Int, id: String?) = track("hh_state_detection_item_sw", type, id, null)

    fun trackShow(type: Int, position: Int) = track("hh_state_detection_item_sw", type, position.toString(), null)

    fun trackExpose(type: Int, id: String?) = track("hh_state_detection_item_sw", type, id, null)

    fun trackClick(type: Int, id: Any?, text: String) = track("hh_state_detection_item_ck", type, id?.toString(), text)

    private fun track(event: String, type: Int, id: String?, text: String?) {
        val params = mutableMapOf<String, Any?>("type" to type, "id" to id)
        if (text != null) params["text"] = text
        Tracker.getInstance().trackEvent(event, params)
    }
}
