package com.didi.sdk.business.core.home.model

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The home page the driver server answers: the cards to show. */
class HomePageInfo : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var banner: BannerInfo? = null
        var privilege: PrivilegeListResponse.Data? = null
        @SerializedName("calendar_notice")
        var calendarNotice: CalendarNoticeInfo? = null
    }

    /** The marketing banner card (home item type 11). */
    class BannerInfo {
        var title: String? = null
        var list: ArrayList<HomeRewardInfo.Data.Banner>? = null
    }
}
