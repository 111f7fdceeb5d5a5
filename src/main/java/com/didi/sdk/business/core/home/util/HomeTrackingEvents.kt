/*
 * Builds analytics events for the home screen and hands each one to the shared Tracker singleton.
 * Every event id is EVENT_ID_PREFIX plus a fixed suffix. Most methods fill a fresh HashMap of
 * parameters, sometimes merge caller-supplied log data into it, and call trackEvent exactly once.
 * getPageName is separate: it turns a fragment into a page label by asking several module
 * delegates in a fixed order, then falls back to local constants. Nothing is stored between calls,
 * so the methods can be called in any order; the existing comments mostly pair "_ck" suffixes with
 * clicks and "_sw" suffixes with exposures.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.orderselector.api.OrderSelectorService
import app.hotmap.HotMapDelegate
import router.ServingRouter
import app.serving.DelegatingServingFacade
import sidepage.HomeSidePageFragment

object HomeTrackingEvents {
    /**
     * Prepended to every event id in this object, so changing it renames every event sent from
     * here.
     */
    private const val EVENT_ID_PREFIX = "hh_"

    /**
     * The final fallback of getPageName, used when no delegate names the fragment and it is not a
     * HomeSidePageFragment.
     */
    private const val PAGE_TYPE_UNKNOWN = "unknown"
    /**
     * Returned only after every delegate and UrlRouter have returned null, so a delegate's name
     * for a side-page fragment takes precedence over this label.
     */
    private const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"
    /**
     * Public so callers can pass it as a page value; trackOrderFilterClick also sends it as its
     * "page" parameter.
     */
    const val PAGE_TYPE_HOME = "home"

    /**
     * Values for the bt_type parameter of trackMktResourceClick; button close is its default when
     * the argument is omitted.
     */
    const val RESOURCE_BT_TYPE_BUTTON_CLOSE = 1
    const val RESOURCE_BT_TYPE_X_CLOSE = 2

    /**
     * The fragment, which may be null, is passed unchanged to every lookup. Only null means "not
     * mine", so an empty string from a delegate is returned as is. If two delegates both recognise
     * a fragment, the earlier one in this order decides the name. Every path ends in a non-null
     * value, so the shown code never actually returns null despite the String? type.
     */
    @JvmStatic
    fun getPageName(fragment: Fragment?): String? {
        // Each business module is asked in turn; the first non-null page name wins
        val broadOrderPageName: String? = BroadOrderBusinessService.getInstance().delegate.getPageName(fragment)
        if (broadOrderPageName != null) {
            return broadOrderPageName
        }

        val servingPageName: String? = DelegatingServingFacade.getInstance().servingCallback.getPageName(fragment)
        if (servingPageName != null) {
            return servingPageName
        }

        val servingRouterPageName: String? = ServingRouter.getInstance().delegate.getPageName(fragment)
        if (servingRouterPageName != null) {
            return servingRouterPageName
        }

        //接单器
        val orderSelectorPageName: String? = OrderSelectorService.getInstance().delegate.getPageName(fragment)
        if (orderSelectorPageName != null) {
            return orderSelectorPageName
        }

        val hotMapPageName = HotMapDelegate.getInstance().tabInfo.getPageName(fragment)
        if (hotMapPageName != null) {
            return hotMapPageName
        }

        // UrlRouter is consulted only after all the module delegates, so route-based names lose to
        // module-specific ones.
        val pageName: String? = UrlRouter.getInstance().getPageName(fragment)
        if (pageName != null) {
            return pageName
        }

        // A type check rather than a lookup; it is reached only when every delegate and UrlRouter
        // have declined.
        if (fragment is HomeSidePageFragment) {
            return PAGE_TYPE_HOME_SIDE_PAGE
        }
        return PAGE_TYPE_UNKNOWN
    }

    /**
     * The fixed keys are written first and logData is merged last, so any of those keys present in
     * logData replace the arguments. For example, title "A" with logData {"title": "B"} sends "B".
     * Null or empty logData is skipped. Null title, uid or cityId arguments are still stored as
     * entries with null values rather than being left out.
     */
    @JvmStatic
    fun trackMktResourceSwitch(logData: Map<String, Any?>?, title: String?, cityId: String?, uid: String?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["title"] = title
        map["uid"] = uid
        map["city_id"] = cityId
        if (!logData.isNullOrEmpty()) {
            map.putAll(logData)
        }
        tracker.trackEvent(EVENT_ID_PREFIX + "mkt_resource_sw", map)
    }

    /** A marketing banner was clicked; logData's keys win as in trackMktResourceSwitch. */
    @JvmStatic
    fun trackBannerClick(logData: Map<String, Any?>?, title: String?) {
        val map: MutableMap<String, Any?> = HashMap()
        map["title"] = title
        if (!logData.isNullOrEmpty()) {
            map.putAll(logData)
        }
        Tracker.getInstance().trackEvent(EVENT_ID_PREFIX + "banner_ck", map)
    }

    /**
     * 侧边栏item点击事件
     */
    @JvmStatic
    fun trackSidebarItemClick(item_id: String?) {
        // A null item_id is still sent, as an explicit null value under "item_id".
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["item_id"] = item_id
        tracker.trackEvent(EVENT_ID_PREFIX + "sidebar_item_ck", map)
    }

    /**
     * 营销资源弹窗点击事件
     * @param btType {1-按钮关闭，2-×关闭}
     */
    @JvmStatic
    fun trackMktResourceClick(logData: Map<String, Any?>?, title: String?, btType: Int? = RESOURCE_BT_TYPE_BUTTON_CLOSE) {
        // The default RESOURCE_BT_TYPE_BUTTON_CLOSE applies only when the argument is omitted; an
        // explicit null is stored as a null bt_type.
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["title"] = title
        map["bt_type"] = btType
        // Merged after bt_type and title, so a "bt_type" or "title" key in logData overrides the
        // values passed in.
        if (!logData.isNullOrEmpty()) {
            map.putAll(logData)
        }
        tracker.trackEvent(EVENT_ID_PREFIX + "mkt_resource_ck", map)
    }

    /**
     * 侧边栏页面曝光事件
     */
    @JvmStatic
    fun trackSidebarPageSwitch(page: String?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["page"] = page
        tracker.trackEvent(EVENT_ID_PREFIX + "sidebar_pg_sw", map)

    }

    /**
     * 「上线」按钮点击
     * @param page 触发页面
     */
    fun trackHomeOnlineClick(page: String, isShowMkt: Int) {
        // Unlike the methods above, this method and the ones after it lack @JvmStatic.
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["page"] = page
        map["is_show_mkt"] = isShowMkt
        tracker.trackEvent(EVENT_ID_PREFIX + "home_online_ck", map)

    }

    /**
     * 点击消息icon
     */
    fun trackHomeMsgClick() {
        val tracker = Tracker.getInstance()
        // Uses the trackEvent overload without a parameter map; the other parameterless events
        // below do the same.
        tracker.trackEvent(EVENT_ID_PREFIX + "home_msg_ck")

    }

    /**
     * 引爆页面底部操作按钮点击事件
     */
    fun trackBoomOrderBottomBtnClick(btTxt: String, boomDate: String, boomRange: String) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["bt_txt"] = btTxt
        map["boom_date"] = boomDate
        map["boom_range"] = boomRange
        tracker.trackEvent(EVENT_ID_PREFIX + "boom_order_bottombt_ck", map)

    }

    /**
     * 首页红包弹窗点击事件
     */
    fun trackRedPacketPopupClick(isReward: Int, btTxt: String) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["is_reward"] = isReward
        map["bt_txt"] = btTxt
        tracker.trackEvent(EVENT_ID_PREFIX + "home_red_packet_popup_ck", map)

    }

    /**
     * 首页error卡片曝光事件
     */
    fun trackHomeErrorCardSwitch(detectType: Int, errorType: Int, dispatchId: String, unfoldTitle: String) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        // Always 1 here. The click counterpart, trackHomeErrorCardClick, does not send is_home at
        // all.
        map["is_home"] = 1
        map["detect_type"] = detectType
        map["error_type"] = errorType
        map["dispatch_id"] = dispatchId
        map["title"] = unfoldTitle
        // Read from OnlineStateBusinessService at the moment of the call: 1 when isOnline is true,
        // otherwise 0.
        map["dri_status"] = if (OnlineStateBusinessService.getInstance().isOnline) 1 else 0
        tracker.trackEvent(EVENT_ID_PREFIX + "home_error_card_sw", map)

    }

    /**
     * 扫描icon点击事件
     */
    fun trackScanIconClick() {
        val tracker = Tracker.getInstance()
        tracker.trackEvent(EVENT_ID_PREFIX + "home_scan_icon_ck")

    }

    /**
     * 消息推送点击
     */
    fun trackMsgPushClick(title: String?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["title"] = title
        tracker.trackEvent(EVENT_ID_PREFIX + "msg_push_ck", map)

    }

    /**
     * 首页touch弹窗点击事件
     */
    fun trackTouchPopupClick() {
        val tracker = Tracker.getInstance()
        tracker.trackEvent(EVENT_ID_PREFIX + "home_touch_pupop_ck")

    }

    /**
     * 成长消息曝光
     */
    fun trackGrowupMsgSwitch(title: String?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["title"] = title
        tracker.trackEvent(EVENT_ID_PREFIX + "growup_msg_sw", map)

    }

    /**
     * 离线曝光
     * @param page 触发页面
     */
    fun trackHomeOfflineSwitch(page: String) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["page"] = page
        tracker.trackEvent(EVENT_ID_PREFIX + "home_offline_sw", map)

    }

    /**
     * 首页看板点击事件
     */
    fun trackDashboardIconClick() {
        val tracker = Tracker.getInstance()
        tracker.trackEvent(EVENT_ID_PREFIX + "home_dashboard_icon_ck")

    }

    /**
     * 首页看板曝光事件
     */
    fun trackDashboardIconSwitch(dashboardName: String) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["dashboard_name"] = dashboardName
        tracker.trackEvent(EVENT_ID_PREFIX + "home_dashboard_icon_sw", map)

    }

    /**
     * 首页接单卡片曝光事件
     */
    fun trackChooseOrderSwitch() {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        // An empty map is passed instead of using the no-map overload that trackHomeMsgClick uses;
        // trackChooseOrderClick does the same.
        tracker.trackEvent(EVENT_ID_PREFIX + "home_choose_order_sw", map)

    }

    /**
     * 订单筛选按钮点击
     */
    fun trackOrderFilterClick() {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        // The page is hard-coded to PAGE_TYPE_HOME, so this event cannot report any other page.
        map["page"] = PAGE_TYPE_HOME
        tracker.trackEvent(EVENT_ID_PREFIX + "home_orderfilter_ck", map)

    }

    /**
     * 成长任务卡片跳转详情页点击
     * @param isNewVersion    1是新版本，其值不传
     */
    fun trackGrowupCardToDetailClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        // The key is sent only when the value is exactly 1. The default 0, null or any other value
        // such as 2 leaves "is_new_version" out entirely. The other two growup card methods with
        // this parameter follow the same rule.
        if (isNewVersion != null && isNewVersion == 1) {
            map["is_new_version"] = isNewVersion
        }
        map["identity"] = identity
        map["open_type"] = openType
        tracker.trackEvent(EVENT_ID_PREFIX + "growup_card_todetail_ck", map)
    }

    /**
     * 首页费用申述卡片曝光事件
     */
    fun trackFeeAppealCardSwitch(txt: String?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["txt"] = txt
        tracker.trackEvent(EVENT_ID_PREFIX + "home_feeappeal_card_sw", map)

    }

    /**
     * 消息
     */
    fun trackGrowupMsgClick(title: String?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["title"] = title
        tracker.trackEvent(EVENT_ID_PREFIX + "growup_msg_ck", map)

    }

    /**
     * Tag点击
     */
    fun trackGrowupCardTagClick(identity: String?, tag: String?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["identity"] = identity
        map["tag"] = tag
        tracker.trackEvent(EVENT_ID_PREFIX + "growup_card_tag_ck", map)

    }

    /**
     * 首页全部奖励条目点击事件
     */
    fun trackRewardAllClick(actName: String?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["act_name"] = actName
        tracker.trackEvent(EVENT_ID_PREFIX + "home_rewardall_ck", map)

    }

    /**
     * 自选接单点击事件
     */
    fun trackChooseOrderClick() {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        tracker.trackEvent(EVENT_ID_PREFIX + "home_choose_order_ck", map)

    }

    /**
     * 数据点击
     */
    fun trackDataItemClick(title: String) {
        val tracker = Tracker.getInstance()
        // Builds a read-only single-entry map inline; title is non-null, so "data_item" is always
        // present.
        tracker.trackEvent(EVENT_ID_PREFIX + "home_dataitem_ck", mapOf("data_item" to title))

    }

    /**
     * 引爆页面卡片曝光事件
     */
    fun trackBoomOrderCardSwitch(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["right_name"] = rightName
        map["act_id"] = actId
        map["boom_date"] = boomDate
        map["boom_range"] = boomRange
        tracker.trackEvent(EVENT_ID_PREFIX + "boom_order_card_sw", map)

    }

    /**
     * Unlike most methods here, null arguments are left out instead of being stored as null
     * values. With both arguments null, the event is sent with an empty map.
     */
    fun trackMsgItemClick(page: String?, statisticsContent: String?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        page?.run {
            map["page"] = this
        }
        statisticsContent?.run {
            map["statistics_content"] = this
        }

        tracker.trackEvent(EVENT_ID_PREFIX + "msg_item_ck", map)
    }

    fun trackMsgPushSwitch(title: String?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["title"] = title
        tracker.trackEvent(EVENT_ID_PREFIX + "msg_push_sw", map)

    }

    /**
     * 首页红包弹窗曝光事件
     */
    fun trackRedPacketPopupSwitch(isReward: Int) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["is_reward"] = isReward
        tracker.trackEvent(EVENT_ID_PREFIX + "home_red_packet_popup_sw", map)

    }

    /**
     * 成长任务卡升级任务点击
     * @param isNewVersion    1是新版本，其值不传
     */
    fun trackGrowupCardUpgradeTaskClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        if (isNewVersion != null && isNewVersion == 1) {
            map["is_new_version"] = isNewVersion
        }
        map["identity"] = identity
        map["open_type"] = openType
        tracker.trackEvent(EVENT_ID_PREFIX + "growup_card_upgrade_task_ck", map)
    }

    /**
     * 引爆页面卡片点击事件
     */
    fun trackBoomOrderCardClick(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["right_name"] = rightName
        map["act_id"] = actId
        map["boom_date"] = boomDate
        map["boom_range"] = boomRange
        tracker.trackEvent(EVENT_ID_PREFIX + "boom_order_card_ck", map)

    }

    /**
     * 成长任务卡曝光
     * @param isNewVersion    1是新版本，其值不传
     */
    fun trackGrowupCardSwitch(identity: String?, isNewVersion: Int? = 0) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["identity"] = identity
        if (isNewVersion != null && isNewVersion == 1) {
            map["is_new_version"] = isNewVersion
        }
        tracker.trackEvent(EVENT_ID_PREFIX + "growup_card_sw", map)

    }

    /**
     * 首页touch弹窗曝光事件
     */
    fun trackTouchPopupSwitch() {
        val tracker = Tracker.getInstance()
        tracker.trackEvent(EVENT_ID_PREFIX + "home_touch_pupop_sw")

    }

    /**
     * 首页费用申述卡片点击事件
     */
    fun trackFeeAppealCardClick(txt: String?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["txt"] = txt
        tracker.trackEvent(EVENT_ID_PREFIX + "home_feeappeal_card_ck", map)

    }

    /**
     * 首页error卡片点击事件
     */
    fun trackHomeErrorCardClick(detectType: Int, errorType: Int, btnTxt: String, dispatchId: String, unfoldTitle: String) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["detect_type"] = detectType
        map["error_type"] = errorType
        map["bt_txt"] = btnTxt
        map["dispatch_id"] = dispatchId
        map["title"] = unfoldTitle
        // dri_status is computed the same way as in trackHomeErrorCardSwitch, and the button text
        // is sent under "bt_txt".
        map["dri_status"] = if (OnlineStateBusinessService.getInstance().isOnline) 1 else 0
        tracker.trackEvent(EVENT_ID_PREFIX + "home_error_card_ck", map)
    }

    /**
     * 引爆页面底部操作按钮曝光事件
     */
    fun trackBoomOrderBottomBtnSwitch(btTxt: String, boomDate: String, boomRange: String) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["bt_txt"] = btTxt
        map["boom_date"] = boomDate
        map["boom_range"] = boomRange
        tracker.trackEvent(EVENT_ID_PREFIX + "boom_order_bottombt_sw", map)

    }

    /**
     * 个人中心icon
     */
    fun trackPersonalClick() {
        val tracker = Tracker.getInstance()
        tracker.trackEvent(EVENT_ID_PREFIX + "home_personal_ck")

    }

    /**
     * 主页加载完成
     */
    fun trackMainPageLoadSuccessSwitch() {
        val tracker = Tracker.getInstance()
        tracker.trackEvent(EVENT_ID_PREFIX + "main_page_load_success_sw")

    }

    /**
     * 首页「前序单」点击按钮
     */
    fun trackPredispatchBtnClick(driType: Int?, hasRight: Int?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["dri_type"] = driType
        // The hasRight argument is reported under the key "status", not under a key named after
        // the argument.
        map["status"] = hasRight
        tracker.trackEvent(EVENT_ID_PREFIX + "home_predispatch_bt_ck", map)
    }

    /**
     * 首页扫描icon曝光事件
     */
    fun trackScanIconSwitch() {
        val tracker = Tracker.getInstance()
        tracker.trackEvent(EVENT_ID_PREFIX + "home_scan_icon_sw")
    }

    /**
     * 底部浮层曝光
     */
    fun trackBottomComSwitch(styleType: Int) {
        val tracker = Tracker.getInstance()
        // Typed with non-null values because every argument in this group of methods is non-null.
        val map: MutableMap<String, Any> = HashMap()
        map["style_type"] = styleType
        tracker.trackEvent(EVENT_ID_PREFIX + "home_bottom_com_sw", map)
    }

    /**
     * 离线点击
     * @param page 触发页面
     */
    fun trackHomeOfflineClick(page: String) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = page
        tracker.trackEvent(EVENT_ID_PREFIX + "home_offline_ck", map)
    }

    /**
     * The exposure counterpart of trackHomeOnlineClick. It sends only "page" and no "is_show_mkt".
     */
    fun trackHomeOnlineSwitch(page: String) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = page
        tracker.trackEvent(EVENT_ID_PREFIX + "home_online_sw", map)
    }

    /**
     * Tag曝光
     */
    fun trackGrowupCardTagSwitch(identity: String?, tag: String?) {
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["identity"] = identity
        map["tag"] = tag
        tracker.trackEvent(EVENT_ID_PREFIX + "growup_card_tag_sw", map)
    }

    /**
     * 营销资源弹窗失败事件
     */
    fun trackMktResourceFailSwitch(resName: String, reason: Int, log_data: Map<String, Any>?) {
        // log_data is merged after resource_name and failure_reason, so matching keys in it
        // overwrite those two values. Only null is skipped, and an empty map adds nothing.
        val tracker = Tracker.getInstance()
        val map: MutableMap<String, Any?> = HashMap()
        map["resource_name"] = resName
        map["failure_reason"] = reason
        if (log_data != null) {
            map.putAll(log_data)
        }
        tracker.trackEvent(EVENT_ID_PREFIX + "mkt_resource_fail_sw", map)
    }

}
