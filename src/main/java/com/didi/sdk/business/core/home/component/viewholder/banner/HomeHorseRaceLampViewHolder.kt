/*
 * Binds a home-list entry of type 11 to a vertical carousel of banners. Both bindData and
 * bindPayloads hand the banner info to refreshBanner. refreshBanner compares the new list with the
 * one last stored in the shared CacheStore under "hh_mkt_resource_sw". Only when the list changed
 * does it store the new list, send per-banner tracking if HomeSwitch is on, and reset the
 * carousel's title and data. The click listener is replaced on every refresh.
 */
package com.didi.sdk.business.core.home.component.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppletRouter
import com.didi.sdk.business.api.BusinessSwitchHolder
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItem
import com.didi.sdk.business.core.home.component.widgets.horse_race_lamp.VerticalCarouselView
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.FastJsonComparator
import com.didi.sdk.business.core.home.util.HomeAdTrackHelper
import com.didi.sdk.business.core.home.util.HomeSwitch
import com.didi.sdk.business.core.home.util.HomeTrackingEvents
import com.didi.sdk.tools.utils.CacheStore
import com.didi.sdk.tools.utils.FastClickUtil
import com.google.gson.Gson

class HomeHorseRaceLampViewHolder(itemView: View) : HHHomeListAdapter.ItemHolder(itemView) {

    private val verticalMarquee = itemView.findViewById<VerticalCarouselView>(R.id.carouselView)
    private val gson = Gson()
    /**
     * Stays false until this holder first draws, so refreshBanner skips the cache comparison on
     * each holder's first bind.
     */
    private var drawn = false
    /**
     * Returns true only when both lists are non-null, non-empty, the same length and every pair
     * matches on activityId, jumpUrl, jumpUrlType, content and title.
     */
    private fun isSameList(
        oldList: MutableList<HomeRewardInfo.Data.Banner>?,
        newList: ArrayList<HomeRewardInfo.Data.Banner>?
    ): Boolean {
        var same: Boolean
        // The safe calls make a null list and an empty list differ (null vs 0); two null lists
        // pass this check and are rejected on the next line.
        if (oldList?.size != newList?.size) return false
        if (oldList == null || newList == null || oldList.isEmpty()) return false
        // Pairs are matched by index, so the same banners in another order count as different.
        for (i in oldList.indices) {
            same = if (oldList[i] is HomeRewardInfo.Data.Banner) {
                (oldList[i].activityId == newList[i].activityId
                        && oldList[i].jumpUrl == newList[i].jumpUrl
                        && oldList[i].jumpUrlType == newList[i].jumpUrlType
                        && oldList[i].content == newList[i].content
                        && oldList[i].title == newList[i].title)
            } else {
                false
            }
            if (!same) return false
        }
        return true
    }

    override fun bindPayloads(payloads: MutableMap<String, Any?>, position: Int) {
        // Acts only when the payload map holds "dt"; any value there that is not a BannerInfo
        // throws ClassCastException on the cast.
        payloads["dt"]?.let { refreshBanner(it as HomePageInfo.BannerInfo) }
    }

    override fun bindData(itemData: HomeItem.Entry, position: Int) {
        // A wrong entry type throws in debuggable builds, but release builds only log a warning
        // and leave the view unbound.
        if (itemData.type != 11) {
            val message = "The type(${itemData.type}) mismatch, " +
                    "expect type is 11"
            if (AppInfo.getInstance().isDebuggable) {
                throw IllegalStateException(message)
            } else {
                Logger2.getInstance().warn(message)
            }
            return
        }

        val dt = itemData.data as HomePageInfo.BannerInfo
        refreshBanner(dt)
    }


    private fun refreshBanner(
        bannerInfo: HomePageInfo.BannerInfo
    ) {
        var needRefresh = true
        // A null list skips everything, leaving the carousel's content and click listener as they
        // were.
        bannerInfo.list?.let { list ->
            // Only rebind when the banner list differs from the cached one
            if (drawn && CacheStore.getInstance()["hh_mkt_resource_sw"] != null) {
                val oldListStr = gson.toJson(CacheStore.getInstance()["hh_mkt_resource_sw"])
                val nowStr = gson.toJson(bannerInfo.list)
                // The cached and new lists are compared as JSON text, so equal content in a fresh
                // object counts as unchanged; with no cached value needRefresh stays true, and each
                // holder's first bind always draws.
                needRefresh = !FastJsonComparator.isEqual(oldListStr, nowStr)
            }

            if (needRefresh) {
                // The cache key is global in the CacheStore singleton, so later comparisons in any
                // holder of this class are against whichever list was stored last.
                drawn = true
                CacheStore.getInstance().put("hh_mkt_resource_sw", list)
                // Tracking events are sent only on a real refresh, so rebinding an unchanged list
                // sends no repeat events.
                if (HomeSwitch.isEnabled()) {
                    bannerInfo.list?.let {
                        for (item in it) {
                            HomeTrackingEvents.trackMktResourceSwitch(
                                item.logData,
                                item.title,
                                LocationProvider.getInstance().cityId,
                                BusinessSwitchHolder.getInstance().pageType,
                            )
                        }
                    }
                }
                verticalMarquee.setTitle(bannerInfo.title, false)
                verticalMarquee.setData(list)
            }
            // This runs even when needRefresh is false, replacing the previous listener with an
            // identical one.
            verticalMarquee.setOnItemClickListener { item ->
                if (!FastClickUtil.isFastClick()) {
                    HomeTrackingEvents.trackBannerClick(item.logData, item.title)
                    HomeAdTrackHelper.trackClick(item.clickTracks)
                    // Any jumpUrlType other than "h5" or "applets" is tracked but opens nothing.
                    when (item.jumpUrlType) {
                        "h5" -> {
                            UrlRouter.getInstance().openUrl(itemView.context, item.jumpUrl)
                        }

                        "applets" -> {
                            AppletRouter.getInstance().openApplet(item.jumpUrl)
                        }
                    }
                }
            }
        }

    }

    companion object Factory {
        private val LAYOUT_ID = R.layout.hh_home_layout_horse_race_lamp
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): HomeHorseRaceLampViewHolder {
            // attachToRoot is false, so the parent only supplies layout params and the caller adds
            // the view itself.
            return HomeHorseRaceLampViewHolder(layoutInflater.inflate(LAYOUT_ID, group, false))
        }
    }
}
