/*
 * Records analytics events for order serving, trip end and safety prompts by building a parameter
 * map and passing it, with a fixed event name, to Tracker.getInstance().trackEvent. Every function
 * lives in the companion object and shares no mutable state. Each call builds a fresh map, so
 * calls can come in any order. Several functions also read the business id and car level from
 * BusinessSwitchHolder at the moment of the call. Functions marked @JvmStatic can be called from
 * Java as static methods, while the others must be reached through ServingOmegaUtil.Companion.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.BusinessSwitchHolder
import com.didi.sdk.business.api.Tracker
import com.peltelin.driver.util.StringUtil

class ServingOmegaUtil {
    companion object {
        /**
         * These strings are the values sent under the page key. click110Button uses the
         * order-serving-more value, and the trip-end mask and price functions use the trip-end
         * value. The black card functions, clickSfcMorePickupOrder and clickTripFinishOffYet take
         * their page from the caller instead.
         */
        const val PAGE_TYPE_ORDER_SERVING: String = "order_serving"

        const val PAGE_TYPE_TRIP_END: String = "trip_end"

        const val PAGE_TYPE_ORDER_SERVING_MORE: String = "order_serving_more"

        const val PAGE_TYPE_TRIP_CANCEL: String = "trip_cancel"

        const val PAGE_TYPE_ORDER_SERVING_BILL: String = "order_serving_bill"

        /**
         * 行程中 - 醉酒卡展示
         */
        @JvmStatic
        fun trackTripDrunkCardShow(oid: String?) {
            // A new HashMap is built per call. order_id is added only when oid is non-null, so a
            // null id produces an event with an empty map rather than a null entry.
            val extraInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
            if (oid != null) {
                extraInfo.put("order_id", oid)
            }
            Tracker.getInstance().trackEvent("hh_trip_drunkcard_sw", extraInfo)
        }

        /**
         * 更多面板 - 下线按钮点击
         */
        @JvmStatic
        fun clickMoreOfflineButton() {
            // This event is sent with its name alone and carries no parameter map.
            Tracker.getInstance().trackEvent("hh_more_offline_bt_ck")
        }

        /**
         * 技术取消订单打点（type = 3）
         * @param oid 订单 id
         */
        @JvmStatic
        fun cancelTechOrderType3(oid: String?) {
            // The five cancelTechOrderType functions share one event name and differ only in the
            // type value, which is the sole field telling them apart. For example,
            // cancelTechOrderType3("42") sends oid=42 and type=3. mapOf keeps a null oid as an
            // entry with a null value instead of dropping the key.
            Tracker.getInstance().trackEvent("tech_order_cancel", mapOf<String, Any?>("oid" to oid, "type" to 3))
        }

        /**
         * 司机问乘客 - 点击回答
         *
         * @param orderId 订单Id
         * @param questionText 问题
         * @param answerText 答案
         */
        fun trackDriverInquiryAnswerClick(orderId: String?, questionText: String?, answerText: String) {
            // order_id and ask_txt are each added only when non-null, while answerText is
            // non-nullable and always sent. A call with null orderId and questionText yields a map
            // holding just answer_txt.
            val extraInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
            if (orderId != null) {
                extraInfo.put("order_id", orderId)
            }
            if (questionText != null) {
                extraInfo.put("ask_txt", questionText)
            }
            extraInfo.put("answer_txt", answerText)
            Tracker.getInstance().trackEvent("hh_secur_dri_inquiry_ck", extraInfo)
        }

        /**
         * 技术取消订单打点（type = 5）
         * @param oid 订单 id
         */
        @JvmStatic
        fun cancelTechOrderType5(oid: String?) {
            Tracker.getInstance().trackEvent("tech_order_cancel", mapOf<String, Any?>("oid" to oid, "type" to 5))
        }

        /**
         * 行程结束 - 评价卡片关闭按钮点击
         */
        @JvmStatic
        fun clickTripFinishCommentClose() {
            Tracker.getInstance().trackEvent("hh_tripfinish_comt_close_ck")
        }

        /**
         * 乘客醉酒提醒 - 点击
         *
         * @param orderId 订单 id
         */
        fun trackPassengerDrunkClick(orderId: String?) {
            val extraInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
            if (orderId != null) {
                extraInfo.put("order_id", orderId)
            }
            Tracker.getInstance().trackEvent("hh_secur_pas_drunk_ck", extraInfo)
        }

        /**
         * 行程结束 - 评价表情卡片点击
         */
        fun trackTripFinishEmojiClick(emoji_id: Int) {
            // emoji_id is a non-nullable Int, so the map always holds exactly this one entry,
            // boxed when stored in the Any? map.
            val extraInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
            extraInfo.put("emoji_id", emoji_id)
            Tracker.getInstance().trackEvent("hh_tripfinish_comtemoji_card_ck", extraInfo)
        }

        /**
         * 点击 110 按钮
         *
         * @param orderId 订单 ID
         * @param travelId 行程 ID
         */
        @JvmStatic
        fun click110Button(orderId: String?, travelId: String?) {
            // Unlike the null-checked helpers, order_id and travel_id are put even when null, so
            // the map always has all five keys. The business id and car level are read from
            // BusinessSwitchHolder at click time, not cached.
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            map.put("page", PAGE_TYPE_ORDER_SERVING_MORE)
            map.put("business_id", BusinessSwitchHolder.getInstance().getBusinessId())
            map.put("order_id", orderId)
            map.put("travel_id", travelId)
            map.put("carlevel", BusinessSwitchHolder.getInstance().getCarLevel())
            Tracker.getInstance().trackEvent("hh_110_ck", map)
        }

        /**
         * 行程结束 - 蒙层卡片回答点击
         * @param oid 订单 id
         * @param stateEvaluate 不上报
         * @param answerText 回答文本
         * @param questionId 问题 id
         * @param answerStage 回答阶段
         */
        @JvmStatic
        fun trackTripEndMaskAnswerClick(oid: String?, stateEvaluate: Int, answerText: String?, questionId: String?, answerStage: Int) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            map.put("page", PAGE_TYPE_TRIP_END)
            map.put("business_id", BusinessSwitchHolder.getInstance().getBusinessId())
            map.put("carlevel", BusinessSwitchHolder.getInstance().getCarLevel())
            // Each of these three fields is replaced by "" when StringUtil.isEmpty reports it
            // empty and kept as given otherwise, so order_id, answer_txt and question_id are
            // always present.
            map.put("order_id", if (StringUtil.isEmpty(oid)) "" else oid)
            map.put("answer_txt", if (StringUtil.isEmpty(answerText)) "" else answerText)
            map.put("question_id", if (StringUtil.isEmpty(questionId)) "" else questionId)

            map.put("answer_stage", answerStage)
            Tracker.getInstance().trackEvent("hh_tripfinish_mask_answer_ck",map)
        }

        /**
         * 行程结束 - 评价卡片提交按钮点击
         */
        @JvmStatic
        fun clickTripFinishCommentSubmit(bt_txt: String?) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            // The !! is reached only when StringUtil.isEmpty has reported bt_txt as non-empty. The
            // map always carries bt_txt, holding either "" or the button text.
            map.put("bt_txt", if (StringUtil.isEmpty(bt_txt)) "" else bt_txt!!)
            Tracker.getInstance().trackEvent("hh_tripfinish_comt_submit_ck", map)
        }

        /**
         * 醉酒确认卡片曝光
         */
        fun trackDrunkConfirmCardShow(orderId: String?) {
            // The same omit-when-null rule for order_id as the other safety prompt events.
            val extraInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
            if (orderId != null) {
                extraInfo.put("order_id", orderId)
            }
            Tracker.getInstance().trackEvent("hh_secur_pas_drunk_confirm_card_sw", extraInfo)
        }

        /**
         * 喝酒提醒弹窗选择“是”
         */
        fun clickDrunkConfirmYes(orderId: String?) {
            // Paired with clickDrunkConfirmNo: the two events differ only in the yes or no part of
            // the event name and follow the same order_id rule.
            val extraInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
            if (orderId != null) {
                extraInfo.put("order_id", orderId)
            }
            Tracker.getInstance().trackEvent("hh_secur_pas_drunk_confirm_yes_ck", extraInfo)
        }

        /**
         * 行程中 - 导航卡片开始按钮点击
         */
        @JvmStatic
        fun clickNavCardStart() {
            Tracker.getInstance().trackEvent("hh_trip_navcardstart_ck")
        }

        /**
         * 行程中 - 醉酒卡点击
         */
        @JvmStatic
        fun clickTripDrunkCard(oid: String?) {
            val extraInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
            if (oid != null) {
                extraInfo.put("order_id", oid)
            }
            Tracker.getInstance().trackEvent("hh_trip_drunkcard_ck", extraInfo)
        }

        /**
         * 黑卡弹窗 - 点击知道了按钮
         */
        @JvmStatic
        fun clickBlackCardOk(page: String?, oid: String?) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            // The four black card functions build the same four-key map from caller input and
            // BusinessSwitchHolder and differ only in event name. page and oid are stored as
            // given, including null values.
            map.put("page", page)
            map.put("business_id", BusinessSwitchHolder.getInstance().getBusinessId())
            map.put("order_id", oid)
            map.put("carlevel", BusinessSwitchHolder.getInstance().getCarLevel())
            Tracker.getInstance().trackEvent("hh_tripfinish_blackcardok_ck", map)
        }

        /**
         * 同行人上车 - 曝光
         */
        fun trackConfirmPassengerAddShow(orderId: String?) {
            val extraInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
            if (orderId != null) {
                extraInfo.put("order_id", orderId)
            }
            Tracker.getInstance().trackEvent("hh_trip_confirm_passadd_sw", extraInfo)
        }

        /**
         * 行程结束 - 评价卡片更多评价点击
         */
        @JvmStatic
        fun clickTripFinishCommentMore(bt_txt: String?) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            // This follows the same empty-string rule for bt_txt as clickTripFinishCommentSubmit.
            map.put("bt_txt", if (StringUtil.isEmpty(bt_txt)) "" else bt_txt!!)
            Tracker.getInstance().trackEvent("hh_tripfinish_comt_more_ck", map)
        }

        /**
         * 行程结束 - 蒙层卡片曝光
         */
        @JvmStatic
        fun trackTripEndMaskShow(oid: String?) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            map.put("page", PAGE_TYPE_TRIP_END)
            map.put("business_id", BusinessSwitchHolder.getInstance().getBusinessId())
            map.put("carlevel", BusinessSwitchHolder.getInstance().getCarLevel())
            // The page, business_id, carlevel and order_id fields match those in
            // trackTripEndMaskAnswerClick, but without the answer data. order_id is "" rather than
            // null when StringUtil.isEmpty reports it empty.
            map.put("order_id", if (StringUtil.isEmpty(oid)) "" else oid)
            Tracker.getInstance().trackEvent("hh_tripfinish_mask_sw", map)
        }

        /**
         * 黑卡 - 点击引导按钮
         */
        @JvmStatic
        fun clickBlackCard(page: String?, oid: String?) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            map.put("page", page)
            map.put("business_id", BusinessSwitchHolder.getInstance().getBusinessId())
            map.put("order_id", oid)
            map.put("carlevel", BusinessSwitchHolder.getInstance().getCarLevel())
            Tracker.getInstance().trackEvent("hh_tripfinish_black_ck", map)
        }

        /**
         * 点击去取子单
         *
         * @param page 所属页面
         * @param travelId 行程 ID
         *
         */
        @JvmStatic
        fun clickSfcMorePickupOrder(page: String, travelId: String?) {
            // page is non-nullable here, but travelId may be null and is then kept by mapOf as an
            // entry with a null value.
            Tracker.getInstance().trackEvent("hh_sfc_more_pickuporder_ck", mapOf<String, Any?>("page" to page, "travel_id" to travelId))
        }

        /**
         * 黑卡弹窗 - 点击取消按钮
         */
        @JvmStatic
        fun clickBlackCardCancel(page: String?, oid: String?) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            map.put("page", page)
            map.put("business_id", BusinessSwitchHolder.getInstance().getBusinessId())
            map.put("order_id", oid)
            map.put("carlevel", BusinessSwitchHolder.getInstance().getCarLevel())
            Tracker.getInstance().trackEvent("hh_tripfinish_blackcardcancel_ck", map)
        }

        /**
         * 黑卡 - 弹窗曝光
         */
        @JvmStatic
        fun trackBlackCardShow(page: String?, oid: String?) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            map.put("page", page)
            map.put("business_id", BusinessSwitchHolder.getInstance().getBusinessId())
            map.put("order_id", oid)
            map.put("carlevel", BusinessSwitchHolder.getInstance().getCarLevel())
            Tracker.getInstance().trackEvent("hh_tripfinish_blackcard_sw", map)
        }

        /**
         * 乘客核验码弹窗曝光
         *
         * @param oid 订单 id
         */
        @JvmStatic
        fun trackPassengerVerifyCodeShow(oid: String?) {
            val extraInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
            // Unlike most single-id helpers in this object, order_id is always put, falling back
            // to "" when StringUtil.isEmpty reports oid empty.
            extraInfo.put("order_id", if (StringUtil.isEmpty(oid)) "" else oid)
            Tracker.getInstance().trackEvent("hh_pas_verify_code_pg_sw", extraInfo)
        }

        /**
         * 点击子单去取
         *
         * @param orderId 订单 ID
         *
         * @param travelId 行程 ID
         *
         * @param orderStatus 子单状态
         */
        @JvmStatic
        fun clickSfcPickupSuborder(orderId: String?, travelId: String?, orderStatus: Int) {
            // All three keys are always present. Null ids are kept as null entries, and
            // orderStatus is a non-nullable Int.
            Tracker.getInstance().trackEvent("hh_sfc_pickup_suborder_ck",
                    mapOf<String, Any?>("order_id" to orderId, "travel_id" to travelId, "order_status" to orderStatus))
        }


        /**
         * 司机问乘客 - 曝光
         * @param orderId 订单Id
         * @param questionText 问题
         */
        fun trackDriverInquiryShow(orderId: String?, questionText: String) {
            val extraInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
            if (orderId != null) {
                extraInfo.put("order_id", orderId)
            }
            // questionText is non-nullable, so ask_txt is always sent even when order_id is left
            // out.
            extraInfo.put("ask_txt", questionText)
            Tracker.getInstance().trackEvent("hh_secur_dri_inquiry_sw", extraInfo)
        }

        /**
         * 点击行程结束中的 价格详情
         */
        @JvmStatic
        fun clickTripFinishPrice(oid: String?) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            // Only page and order_id are sent, and BusinessSwitchHolder is not read. A null oid is
            // stored as a null value.
            map.put("page", PAGE_TYPE_TRIP_END)
            map.put("order_id", oid)
            Tracker.getInstance().trackEvent("hh_tripfinish_price_ck", map)
        }

        /**
         * 更多面板 - 下线按钮曝光
         */
        @JvmStatic
        fun trackMoreOfflineButtonShow(oid: String?) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            // order_id is put unconditionally, so a null oid appears as a null entry, while
            // clickMoreOfflineButton sends no parameters at all.
            map.put("order_id", oid)
            Tracker.getInstance().trackEvent("hh_more_offline_bt_sw", map)
        }

        /**
         * 技术取消订单打点（type = 2）
         * @param oid 订单 id
         */
        @JvmStatic
        fun cancelTechOrderType2(oid: String?) {
            Tracker.getInstance().trackEvent("tech_order_cancel", mapOf<String, Any?>("oid" to oid, "type" to 2))
        }

        /**
         * 技术取消订单打点（type = 1）
         * @param oid 订单 id
         */
        @JvmStatic
        fun cancelTechOrderType1(oid: String?) {
            Tracker.getInstance().trackEvent("tech_order_cancel", mapOf<String, Any?>("oid" to oid, "type" to 1))
        }

        /**
         * 技术取消订单打点（type = 4）
         * @param oid 订单 id
         */
        @JvmStatic
        fun cancelTechOrderType4(oid: String?) {
            Tracker.getInstance().trackEvent("tech_order_cancel", mapOf<String, Any?>("oid" to oid, "type" to 4))
        }

        /**
         * 同行人上车 - 点击同行人上车按钮
         */
        fun clickConfirmPassengerAdd(orderId: String?) {
            // This matches trackConfirmPassengerAddShow's rule: order_id is left out when orderId
            // is null.
            val extraInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
            if (orderId != null) {
                extraInfo.put("order_id", orderId)
            }
            Tracker.getInstance().trackEvent("hh_trip_confirm_passadd_ck", extraInfo)
        }

        /**
         * 行程结束 - 评价卡片评价详情点击
         */
        @JvmStatic
        fun clickTripFinishCommentDetail(bt_txt: String?) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            map.put("bt_txt", if (StringUtil.isEmpty(bt_txt)) "" else bt_txt!!)
            Tracker.getInstance().trackEvent("hh_tripfinish_comt_detail_ck", map)
        }

        /**
         * 行程结束 - offYet
         */
        @JvmStatic
        fun clickTripFinishOffYet(page: String) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>()
            // The only parameter is the caller's non-nullable page string, sent under the page
            // key.
            map.put("page", page)
            Tracker.getInstance().trackEvent("hh_tripFinish_offYet_ck", map)
        }

        /**
         * 喝酒提醒弹窗选择“否”
         */
        fun clickDrunkConfirmNo(orderId: String?) {
            val extraInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
            if (orderId != null) {
                extraInfo.put("order_id", orderId)
            }
            Tracker.getInstance().trackEvent("hh_secur_pas_drunk_confirm_no_ck", extraInfo)
        }

        /**
         * 行程中 - 导航卡片关闭点击
         */
        @JvmStatic
        fun clickNavCardClose() {
            // Like clickNavCardStart, this event is sent without a parameter map.
            Tracker.getInstance().trackEvent("hh_trip_navcardclose_ck")
        }
    }
}
