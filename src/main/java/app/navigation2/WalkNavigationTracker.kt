/*
 * Reports walk-navigation outcomes to Omega. trackStatus picks an event name from the entrance
 * scene and sends the status code, adding the order id and a page id when they apply.
 */
package app.navigation2

import com.didichuxing.omega.sdk.Omega

object WalkNavigationTracker {
    const val STATUS_LOCATION_FAILED = 1
    const val STATUS_OVER_DISTANCE_LIMIT = 2
    const val STATUS_REQUEST_FAILED = 3
    const val STATUS_RESULT_STRAIGHT_LINE = 4
    const val STATUS_RESULT_CURVE = 5
    const val STATUS_NO_RESULT = 6


    fun trackStatus(orderId: String?, status: Int, entranceSence: String) {
        val params = HashMap<String, Any>()
        // A null or blank order id is left out of the params rather than sent as an empty value.
        if (!orderId.isNullOrBlank()) {
            params["orderId"] = orderId
        }
        params["status"] = status
        // An unrecognized scene falls back to the generic event and sends no page_id.
        val event = when (entranceSence) {
            "call_wait" -> {
                params["page_id"] = "callwait"
                "map_walk_navigation_sw"
            }
            "wait_pick" -> {
                params["page_id"] = "pickwait"
                "map_walk_navigation_sw"
            }
            "on_trip" -> "map_dropoff_walk_navigation_sw"
            "order_end" -> "map_finish_walk_navigation_sw"
            else -> "map_walk_navigation_sw"
        }
        Omega.trackEvent(event, params)
    }
}
