/*
 * String constants for tracking. Some are longer event-style names, such as the pub_ and passport_
 * values; others are shorter keys, such as scene, errno or cost.
 */
package com.didi.thirdpartylogin.base;

public class ThirdTrackConstants {

    /**
     * Shares the prenumber stem with KEY_PRENUMBER_EL but is a separate string, with the pub_
     * prefix and the bt suffix.
     */
    public static final String KEY_PRENUMBER_BT = "pub_passport_prenumber_bt";
    /**
     * 预取号事件
     */
    public static final String KEY_PRENUMBER_EL = "passport_prenumber_el";

    public static final String KEY_AKEY_TOKEN_EL = "passport_akey_token_el";
    /**
     * 场景
     */
    public static final String KEY_SCENE = "scene";

    public static final String KEY_PRE_STATE = "pre_state";


    public static final String KEY_PAGEVIEW = "pageview";

    public static final String KEY_CLICK = "click";

    /**
     * This is a separate key from KEY_SCENE and KEY_PRE_STATE, so one params map can carry all
     * three at once.
     */
    public static final String KEY_PRENUMBER_SCENE = "prenumber_scene";

    public static final String KEY_ERRNO = "errno";

    public static final String KEY_TOKEN_FROM = "token_from";
    /**
     * 消耗时间
     */
    public static final String KEY_ELAPSE = "elapse";
    /**
     * 消耗时间
     */
    public static final String KEY_COST = "cost";

    /**
     * Holds the same string as KEY_COST, so either constant writes the same key in a params map.
     */
    public static final String KEY_COST_ALIAS = "cost";

    public static final String KEY_WOATER = "woater";

    public static final String KEY_EVENT = "event";

    public static final String KEY_SUPPLIER = "supplier";

    /**
     * 检测场景状态正确
     */
    public static final String KEY_CHECK_SW = "pub_pas_one_click_login_check_sw";
    /**
     * 检测场景状态不正确
     */
    public static final String KEY_CHECK_WRG_SW = "pub_pas_one_click_login_checkwrg_sw";

    /**
     * 获取token场景状态正确
     */
    public static final String KEY_TOKEN_OK_SW = "pub_pas_one_click_login_token_ok_sw";
    /**
     * 获取token失败
     */
    public static final String KEY_TOKEN_WRG_SW = "pub_pas_one_click_login_token_wrg_sw";

    /**
     * 一键登录预取号成功
     */
    public static final String KEY_PREFETCH_NUMBER_OK_SW = "pub_one_click_login_prefetch_numberok_sw";
    /**
     * 一键登录预取号失败
     */
    public static final String KEY_PREFETCH_NUMBER_WRG_SW = "pub_one_click_login_prefetch_numberwrg_sw";
    /**
     * 预取号状态
     */
    public static final String KEY_PREFETCH_NUMBER_STATE = "prefetch_number_state";
    /**
     * 预取号
     */
    public static final String KEY_PREFETCH_NUMBER = "prefetch_number";

}
