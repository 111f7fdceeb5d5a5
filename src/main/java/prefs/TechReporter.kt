/*
 * Sends analytics events through Tracker's shared instance: a scene-coded kickoff report with
 * optional params, and a driver-login event without attributes.
 */
package prefs

import com.didi.sdk.business.api.Tracker

class TechReporter {

    companion object Reporter {

        @JvmStatic
        fun report(scene: Int, params: String? = null) {
            // A null params value is still placed in the map under the "params" key.
            Tracker.getInstance()
                .trackEvent(
                    "tech_kickoff_report",
                    mapOf(
                        "scene" to scene,
                        "params" to params
                    )
                )
        }

        @JvmStatic
        fun reportDriverLogin() {
            Tracker.getInstance()
                .trackEvent("hh_driver_login_en")
        }
    }
}
