/*
 * Holds the address module's shared constants: broadcast action strings, Intent extra and switch
 * key names, locale tags and small integer codes. Callers read every member statically, without an
 * instance. Only the three CURRENT_* fields can change at runtime, and any change is seen by every
 * reader in the process.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 该类为常量类，存放本modle中全局及广播常量
 */
public class AddressConstants {

    /**
     * Kept only in source (RetentionPolicy.SOURCE) and declares no members or value set, so it
     * cannot be read by reflection at runtime and does not itself limit which ints an annotated
     * element takes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddressSourceType {
    }

    /**
     * Only the values 1 and 2 are defined here; ADDRESS_KIND_* and MODE_* below reuse the same two
     * numbers, so a value read from one group also equals a member of the others.
     */
    public static final int SOURCE_TYPE_ONE = 1;
    public static final int SOURCE_TYPE_TWO = 2;


    public static final boolean ENABLE_LEGACY_FLOW = false;
    public static final boolean ENABLE_NEW_FLOW = false;

    public static final int ADDRESS_KIND_ONE = 1;
    public static final int ADDRESS_KIND_TWO = 2;

    /**
     * 当前地址所属类型（1 表示上车，2 表示目的地）
     */
    public static final String ADDRESS_TYPE_KEY = "addressType";

    /**
     * 地址选择完成广播
     */
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";

    /**
     * 家与公司选择完成广播
     */
    public static final String HOME_COMPANY_SELECTED_ACTION = "sdk_address_home_and_company_selected_action";

    /**
     * 二级页退出广播
     */
    public static final String FINISH_SUG_ACTIVITY_ACTION = "sdk_address_finish_sug_activity";

    /**
     * 更新公司地址广播
     */
    public static final String UPDATE_COMPANY_ADDRESS_ACTION = "sdk_address_update_company_address";

    /**
     * 切换城市广播
     */
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";
    /**
     * A distinct action string from CITY_SELECTED_ACTION, so a receiver whose filter matches one
     * does not get broadcasts sent with the other.
     */
    public static final String CITY_SELECTED_INNER_ACTION = "sdk_address_city_selected_action_for_inner";

    /**
     * 推荐模式开关
     */
    public static final String REC_SWITCH = "rec_switch";

    /**
     * 联想模式开关
     */
    public static final String SUG_SWITCH = "sug_switch";

    /**
     * 上车点选择广播
     */
    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";

    public static final String REC_MAP_CHOOSE_T = "rec_map_choose_t";

    public static final String NO_SUG_MAP_CHOOSE_T = "no_sug_map_choose_t";

    public static final String SUG_BOTTOM_MAP_CHOOSE_T = "sug_bottom_map_choose_t";

    public static final String TOP_TAB_MAP_CHOOSE_T = "top_tab_map_choose_t";

    /**
     * suggestion 模式地图选点
     */
    public static final String SUG_MAP_CHOOSE_T = "sug_map_choose_t";

    public static final String TOP_TIP_SEARCH_ENTRANCE = "top_tip_content_search_entrance";

    /**
     * 列表模式
     */
    public static final String REC_SOURCE = "rec";



    /**
     * 联想和推荐的intent参数名
     */
    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";

    public static final String MAP_DESTINATION_MODE_PARAM = "map_destination_mode_param";

    /**
     * 英文
     */
    public static final String LOCALE_EN_US = "en-US";

    /**
     * 中文
     */
    public static final String LOCALE_ZH_CN = "zh-CN";

    /**
     * 登出广播ACTION
     */
    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";

    /*是否保存或使用搜索记录*/
    public static final String  SEARCH_RECORD_SWITCH_KEY = "SEARCH_RECORD_SWITCH";

    public static final String NATIVE_MAP_END_DRAG_MAP = "native_map_end_drag_map";

    /**
     * 左拖拽action
     */
    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";

    public static final String ENTER_POI_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";
    public static final String ENTER_POI_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";

    public static final String NORESULT_SWITCH ="noresult_switch";

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    /**
     * Not final: any caller can reassign it at runtime, and every reader in the process then sees
     * the new value; it starts at MODE_TWO.
     */
    public static int CURRENT_SUG_MODE = MODE_TWO;

    /**
     * Also mutable shared state, starting at MODE_ONE.
     */
    public static int CURRENT_STYLE_MODE = MODE_ONE;

    /**
     * Mutable like the two above, but it starts at 3, which matches neither MODE_ONE nor MODE_TWO.
     */
    public static int CURRENT_PAGE_MODE = 3;

    public static final String MAP_ADDRESS_SOURCE = "map-address";

    public static final String ADDR_KEY = "addr";
    public static final String RESULT_CODE_KEY= "code";
}
