package com.didi.sdk.business.core.home.util

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType

/** Tells the ad's tracking urls of a click: one GET each, answers ignored. */
object HomeAdTrackHelper {
    @JvmStatic
    fun trackClick(clickTracks: List<String>?) {
        clickTracks.orEmpty().filter { it.isNotEmpty() }.forEach {
            NetRequestManager.getInstance().execute(
                NetParam.Builder().setUrl(it).setRequestType(NetRequestType.SIMPLE_GET_DATA).build(), null as NetRequestCallback<String>?)
        }
    }
}
