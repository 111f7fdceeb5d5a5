/*
 * String constants used when reporting analytics events. EventId holds the event names passed as
 * the first argument to OmegaUtils.trackOrderEvent, and EventKey holds the keys of the attribute
 * map sent with them. Nothing here reads or checks the values. They are the names that get
 * recorded, so renaming a Java constant changes nothing in the reports, but editing one of its
 * strings does.
 */
package com.kf.universal.base.omega;

public class OmegaConstant {

    /**
     * Event names. Going by the existing comments, those ending in _sw mark exposure (曝光) events
     * and those ending in _ck mark click (点击) events.
     */
    public static class EventId {
        public static final String bubblePrePayItemCk = "kf_bubble_prePay_item_ck";
        public static final String bubblePrePaySw = "kf_bubble_prePay_sw";
        /* 点击 我同意 按钮 */
        public static final String bubblePrePayAgreeCk = "kf_bubble_prePay_agree_ck";
        /* 点击 确定 按钮 */
        public static final String bubblePrePayOkCk = "kf_bubble_prePay_ok_ck";
        /** 总价构成说明等信息浮层曝光埋点 */
        public static final String endPriceExplainSw = "kf_end_price_explain_sw";
        /** 总价构成说明等信息浮层点击埋点 */
        public static final String endPriceExplainCk = "kf_end_price_explain_ck";
        public static final String endPriceQuestionsSw = "kf_end_price_questions_sw";
        public static final String endPriceQuestionsCk = "kf_end_price_questions_ck";
        /** feewarning曝光 */
        public static final String payFeewarningSw = "kf_pay_feewarning_sw";
        /** feewarning点击 */
        public static final String payFeewarningCk = "kf_pay_feewarning_ck";
        /**
         * 算价单条目点击
         */
        public static final String payPageBillCk = "kf_pay_page_bill_ck";
        public static final String payPageBillRefundCk = "kf_pay_page_bill_refund_ck";
        public static final String payEconomicCardSw = "kf_pay_economic_card_sw";

        public static final String payEconomicCardButtonCk = "kf_pay_economic_card_button_ck";
        /** 算价单 展示 */
        public static final String payBillSw = "kf_pay_bill_sw";
        public static final String bubblePayWaySw = "kf_bubble_payWay_sw";
        public static final String bubblePayWayItemCk = "kf_bubble_payWay_item_ck";
        public static final String bubblePayWayOkCk = "kf_bubble_payWay_ok_ck";

        public static final String payItCk = "kf_pay_payIt_ck";
        public static final String payItSuccessSw = "kf_pay_payIt_success_sw";

        public static final String payPayWayCk = "kf_pay_payWay_ck";

        public static final String bubblePrePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";

        /**
         * These cashier IDs use a prefix unlike the kf_ prefix of the other events, so filters
         * written for kf_ events will not match them.
         */
        public static final String cashierSw = "fin_pay_xzyf_cashier_sw";
        public static final String cashierContractCk = "fin_pay_xzyf_cashier_contract_ck";
        public static final String cashierContractSw = "fin_pay_xzyf_cashier_contract_sw";
        public static final String cashierPolicySelectboxCk = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        /** payGoods 曝光 */
        public static final String payGoodsTagSw = "kf_pay_goods_tag_sw";
        /** payGoods 图标点击 */
        public static final String payGoodsIconCk = "kf_pay_goods_icon_ck";
        /**
         * Unlike the events around it, this ID has neither an _sw nor a _ck suffix.
         */
        public static final String payDefaultChannel = "kf_pay_default_channel";
    }

    /**
     * Attribute keys. When order params are stored, OmegaUtils.trackOrderEvent fills businessId,
     * orderId, orderStatus, carLevel and source by itself, so any value a caller puts under those
     * keys is overwritten.
     */
    public static class EventKey {
        /** 支付渠道 */
        public static final String payChannel = "pay_channel";
        public static final String contractName = "contract_name";
        public static final String realnameStatus = "realname_status";
        public static final String realnameName = "realname_name";
        public static final String authorizationStatus = "authorization_status";


        public static final String billStatus = "bill_status";
        public static final String scene = "scene";
        /** 订单状态 */
        public static final String orderStatus = "order_status";
        public static final String defaultCheckbox = "default_checkbox";
        /** 支付模式 */
        public static final String payModel = "pay_model";
        public static final String payType = "pay_type";
        public static final String title = "title";
        public static final String orderId = "order_id";
        public static final String detailId = "detail_id";

        public static final String status = "status";
        /**
         * The stored string is carlevel with no underscore, unlike the other multi-word keys.
         */
        public static final String carLevel = "carlevel";
        public static final String skuId = "sku_id";
        public static final String skuType = "sku_type";

        /**
         * 业务线ID
         */
        public static final String businessId = "business_id";

        public static final String feeTipType = "fee_tip_type";
        public static final String cashShowStatus = "cash_show_status";

        public static final String type = "type";
        /**
         * For a prepaid order OmegaUtils writes 1 under this key instead of the order's own source
         * value.
         */
        public static final String source = "source";
        /** 是否全屏 */
        public static final String isFullScreen = "is_full_screen";
    }

}
