package fl

import com.didi.sdk.business.api.Tracker

/** Tracks the detected states that the driver sees and the detail links that the driver taps. */
object EventTracker {

    fun trackExposure(type: Int, stateId: String?) =
        Tracker.getInstance().trackEvent("hh_state_detection_state_sw", mapOf("type" to type, "state_id" to stateId))

    fun trackClick(type: Int, stateId: String?, text: String) = Tracker.getInstance()
        .trackEvent("hh_state_detection_state_ck", mapOf("type" to type, "state_id" to stateId, "text" to text))
}
