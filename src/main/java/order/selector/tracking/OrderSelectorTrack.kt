/*
 * Reports order-selector analytics events through the shared Tracker singleton, with one static
 * companion function per event. Each function builds a fresh HashMap of parameters and hands it to
 * trackEvent in a single call, so nothing is kept between calls. The card show and card pick
 * events share the session_id, order_id and module fields, while the page, sort and refresh events
 * send smaller sets. Callers supply the session id that ties the events of one visit together.
 */
package order.selector.tracking

import com.didi.sdk.business.api.Tracker

class OrderSelectorTrack {

    companion object {


        /**
         * “选单大厅”相关埋点页面名称常量
         */
        const val ORDER_SELECTOR_PAGE = "order_selector"

        /**
         * “选单大厅”相关埋点页面名称常量
         */
        const val ORDER_SELECTOR_INSTANT_PAGE = "order_selector_instant_list"

        /**
         * “选单大厅”相关埋点页面名称常量
         */
        const val ORDER_SELECTOR_INSTANT_INTERCEPT_PAGE = "order_selector_instant_intercept"

        /**
         * 订单卡片展示
         */
        @JvmStatic
        fun trackCardSwitch(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            // A HashMap is used because its values may be null, so a null sessionId or orderId is
            // still stored under its key rather than left out.
            Tracker.getInstance().trackEvent("hh_choose_order_card_sw", HashMap<String, Any?>().apply {
                put("session_id", sessionId)
                put("order_id", orderId)
                // The dispatch type goes out under the key module, passed through as the raw
                // integer.
                put("module", orderDispatchType)
                // Only the card show, sort confirm and sort icon events add this fixed page label.
                put("page", "选单大厅")
            })
        }

        /**
         * 订单卡片抢单点击
         */
        @JvmStatic
        fun trackCardPickClick(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            Tracker.getInstance().trackEvent("hh_choose_order_card_pick_ck", HashMap<String, Any?>().apply {
                put("session_id", sessionId)
                put("order_id", orderId)
                put("module", orderDispatchType)
            })
        }

        /**
         * 点击“刷新”按钮
         *
         * 当点击刷新按钮时上报
         */
        @JvmStatic
        fun trackRefreshClick() {
            // Refresh clicks send the event name alone, with no parameter map.
            Tracker.getInstance().trackEvent("hh_choose_order_refresh_ck")
        }

        /**
         * 上报 hh_choose_order_pg_sw 埋点
         */
        @JvmStatic
        fun trackPageSwitch(sessionId: String?, status: Int) {
            Tracker.getInstance().trackEvent("hh_choose_order_pg_sw", HashMap<String, Any?>().apply {
                put("session_id", sessionId)
                put("status", status)
            })
        }

        /**
         * “排序”内容点击
         *
         * 选中排序点击确定时上报
         */
        @JvmStatic
        fun trackSortConfirm(sessionId: String?, sortName: String?) {
            Tracker.getInstance().trackEvent("hh_choose_order_sort_confirm_ck", HashMap<String, Any?>().apply {
                put("session_id", sessionId)
                put("sort_name", sortName)
                put("page", "选单大厅")
            })
        }

        /**
         * 上报 hh_choose_order_pg_sd 埋点
         */
        @JvmStatic
        fun trackPageShow(sessionId: String?) {
            Tracker.getInstance().trackEvent("hh_choose_order_pg_sd", HashMap<String, Any?>().apply {
                put("session_id", sessionId)
            })
        }

        /**
         * “排序”按钮点击
         *
         * 点击排序按钮时上报
         */
        @JvmStatic
        fun trackSortIconClick(sessionId: String?) {
            Tracker.getInstance().trackEvent("hh_choose_order_sort_icon_ck", HashMap<String, Any?>().apply {
                put("session_id", sessionId)
                put("page", "选单大厅")
            })
        }

    }
}
