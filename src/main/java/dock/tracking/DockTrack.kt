/*
 * Reports the dock's show and click analytics events through the shared Tracker singleton, with
 * one static companion function for each event.
 */
package dock.tracking

import com.didi.sdk.business.api.Tracker

internal class DockTrack {

    companion object {

        /**
         * 上报 hh_dri_dock_sw 埋点
         */
        @JvmStatic
        fun trackSwitch(page: String, dock_status: String, dock_status_sub: String) {
            // Both events send the same three keys, with the argument values passed through
            // unchanged, and mapOf builds a new read-only map on every call.
            Tracker.getInstance().trackEvent("hh_dri_dock_sw", mapOf(
                "page" to page,
                "dock_status" to dock_status,
                "dock_status_sub" to dock_status_sub
            ))
        }


        /**
         * 上报 hh_dri_dock_ck 埋点
         */
        @JvmStatic
        fun trackClick(page: String, dock_status: String, dock_status_sub: String) {
            Tracker.getInstance().trackEvent("hh_dri_dock_ck", mapOf(
                "page" to page,
                "dock_status" to dock_status,
                "dock_status_sub" to dock_status_sub
            ))
        }
    }
}
