package tracking

import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse

/** Tracks the hot-area recommendations that the driver sees and taps. */
object HotMapTracker {

    @JvmStatic
    fun trackShow(item: StateDetectHotMapRecommendResponse.Data.RecommendItem) {
        Tracker.getInstance().trackEvent("hh_hotmap_recommend_sw", params(item))
    }

    @JvmStatic
    fun trackClick(item: StateDetectHotMapRecommendResponse.Data.RecommendItem) {
        Tracker.getInstance().trackEvent("hh_hotmap_recommend_ck", params(item))
    }

    private fun params(item: StateDetectHotMapRecommendResponse.Data.RecommendItem) =
        mapOf("name" to item.name, "lat" to item.latitude, "lng" to item.longitude)
}
