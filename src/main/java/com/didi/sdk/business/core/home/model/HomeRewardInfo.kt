package com.didi.sdk.business.core.home.model

/** The home page's reward (marketing) resources. */
class HomeRewardInfo {
    class Data {
        /** A marketing banner: jumpUrlType "h5" opens jumpUrl as a page, "applets" as a mini program. */
        class Banner {
            var activityId: String? = null
            var title: String? = null
            var content: String? = null
            var jumpUrl: String? = null
            var jumpUrlType: String? = null
            var logData: Map<String, Any?>? = null
            var clickTracks: List<String>? = null
        }
    }
}
