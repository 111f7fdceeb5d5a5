/*
 * Defines an abstract lookup from string keys to resource ids, a visibility flag, and a large set
 * of key constants. Subclasses implement resolveResourceId(key, fallback), and getResourceId is a
 * shortcut that passes 0 as the fallback. The visible flag is a plain public field with a setter
 * and a getter; it starts false and nothing in this class reads it. The constants are compile-time
 * String values that mix camelCase, snake_case and upper-case forms, so a key's value cannot be
 * inferred from its constant name.
 */
package app.nav.style;

/**
 * Holds no key table of its own; every lookup goes through the abstract resolveResourceId, so how
 * the keys below map to ids is left entirely to the subclass.
 */
public abstract class NavStyleKeys {

    /**
     * Abstract; the subclass alone decides how a key maps to an id and when fallback is returned.
     * Nothing here validates key, so null or unknown keys are handled, or not, by the
     * implementation.
     */
    public abstract int resolveResourceId(String key, int fallback);

    /**
     * Public and mutable, so callers may assign it directly and bypass setVisible. It defaults to
     * false and has no synchronization.
     */
    public boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Passes 0 as the fallback. On Android 0 is never a valid resource id, so when the subclass
     * returns the fallback for an unknown name, callers can compare the result with 0 to detect a
     * missing key.
     */
    public int getResourceId(String resName) {
        return resolveResourceId(resName, 0);
    }

    /**
     * Each constant is a compile-time constant, so its value is inlined into the code that uses
     * it. Changing a value means recompiling those callers, and reordering the declarations has no
     * effect.
     */
    public static final String BTN_MAIN_ICON_V2 = "btnMainIconV2";

    /**
     * The value is snake_case, whereas NAV_AVOID_JAM_SURE_TEXT_ICON and the later NAV_AVOID_JAM_*
     * keys use camelCase values.
     */
    public static final String NAV_AVOID_JAM_TEXT_COLOR_SELECTED = "nav_avoid_jam_text_color_selected";

    public static final String BTN_SIDE_ICON = "btnSideIcon";

    public static final String NAV_AVOID_JAM_NOTICE_LAYOUT_BG = "nav_avoid_jam_notice_layout_bg";

    /**
     * V2 and V9 variants are separate constants with their own values; this class holds no rule
     * for choosing a variant over its base key.
     */
    public static final String BTN_SIDE_ICON_V2 = "btnSideIconV2";

    public static final String NAV_AVOID_JAM_CONTAINER_BG = "nav_avoid_jam_container_bg";

    public static final String BTN_LOAD_ICON = "btnLoadIcon";

    public static final String NAV_AVOID_JAM_NOTICE_IMG = "nav_avoid_jam_notice_img";

    public static final String BTN_LOAD_ICON_V2 = "btnLoadIconV2";

    public static final String NAV_AVOID_JAM_TEXT_COLOR_UNSELECTED = "nav_avoid_jam_text_color_unselected";

    public static final String BTN_LOAD_ICON_IMG = "btnLoadIconImg";

    /**
     * Differs from NAV_AVOID_JAM_TEXT_COLOR_UNSELECTED only by the _v9 suffix on the value, so the
     * two resolve independently.
     */
    public static final String NAV_AVOID_JAM_TEXT_COLOR_UNSELECTED_V9 = "nav_avoid_jam_text_color_unselected_v9";

    public static final String BTN_ZOOM_ALL_ICON = "btnZoomAllIcon";

    public static final String NAV_AVOID_JAM_HEAD_BACKGROUND_SELECTED = "nav_avoid_jam_head_background_selected";

    public static final String BTN_ZOOM_ALL_ICON_V2 = "btnZoomAllIconV2";

    public static final String NAV_AVOID_JAM_HEAD_BACKGROUND_SELECTED_V9 = "nav_avoid_jam_head_background_selected_v9";

    public static final String BTN_ZOOM_BACK_ICON = "btnZoomBackIcon";

    public static final String NAV_AVOID_JAM_NOTICE_TEXT_COLOR = "nav_avoid_jam_notice_text_color";

    public static final String BTN_ZOOM_BACK_ICON_V2 = "btnZoomBackIconV2";

    /**
     * From here on the NAV_AVOID_JAM_* values switch to camelCase, for example
     * navAvoidJamSureTextIcon, while the earlier ones keep snake_case.
     */
    public static final String NAV_AVOID_JAM_SURE_TEXT_ICON = "navAvoidJamSureTextIcon";

    public static final String BTN_NAV_QUIT_ICON = "btnNavQuitIcon";

    public static final String NAV_AVOID_JAM_CANCEL_TEXT_ICON = "navAvoidJamCancelTextIcon";

    public static final String BTN_NAV_QUIT_ZOOM_ALL_ICON = "btnNavQuitZoomAllIcon";

    /**
     * Maps to navAvoidJamTextColor, not nav_avoid_jam_text_color, so despite the similar name it
     * shares no value form with NAV_AVOID_JAM_TEXT_COLOR_SELECTED above.
     */
    public static final String NAV_AVOID_JAM_TEXT_COLOR = "navAvoidJamTextColor";

    public static final String BTN_NAV_CONTINUE_BG = "btnNavContinueBg";

    public static final String NAV_AVOID_JAM_CANCEL_TEXT_COLOR = "navAvoidJamCancelTextColor";

    public static final String STATUS_BAR_BG_ICON = "statusBarBgIcon";

    public static final String STATUS_BAR_VOICE_ICON = "statusBarVoiceIcon";

    public static final String STATUS_BAR_BATTERY_CHARGE_BG_ICON = "statusBarBatteryChargeBgIcon";

    public static final String STATUS_BAR_BATTERY_BG_ICON = "statusBarBatteryBgIcon";

    public static final String STATUS_BAR_BATTERY_CHARGE_ICON = "statusBarBatteryChargeIcon";

    public static final String STATUS_BAR_GPS_STRONG_ICON = "statusBarGpsStrongIcon";

    public static final String STATUS_BAR_GPS_WEAK_ICON = "statusBarGpsWeakIcon";

    public static final String STATUS_BAR_BATTERY_ICON = "statusBarBatteryIcon";

    public static final String STATUS_BAR_TEXT_COLOR = "statusBarTextColor";

    public static final String STATUS_BAR_GPS_WEAK_TEXT_COLOR = "statusBarGpsWeakTextColor";

    public static final String ETA_EDA_TEXT_COLOR = "etaEdaTextColor";

    public static final String ETA_EDA_NUMBER_TEXT_COLOR = "etaEdaNumberTextColor";

    public static final String NAV_NORMAL_INFO_TEXT_COLOR = "navNormalInfoTextColor";

    /**
     * Upper-case values like this one repeat the constant name exactly, unlike the camelCase and
     * snake_case keys around them.
     */
    public static final String NEW_SPEED_BLUE_TEXT_COLOR = "NEW_SPEED_BLUE_TEXT_COLOR";

    public static final String NAV_NORMAL_ENTRANCE_TEXT_COLOR = "navNormalEntranceTextColor";

    public static final String NEW_SPEED_BLUE_IMAGE_DRAWABLE = "NEW_SPEED_BLUE_IMAGE_DRAWABLE";

    public static final String NAV_CARD_BG_ICON = "navCardBgIcon";

    /**
     * NEW_AVERAGE_SPEED_BG_RED and AVERAGE_SPEED_BG_RED further down have different values (upper
     * case versus average_speed_bg_red), so they are two distinct keys, not aliases.
     */
    public static final String NEW_AVERAGE_SPEED_BG_RED = "NEW_AVERAGE_SPEED_BG_RED";

    public static final String NAV_BIG_CARD_BG_ICON = "navBigCardBgIcon";

    public static final String NEW_AVERAGE_SPEED_BG_BLUE = "NEW_AVERAGE_SPEED_BG_BLUE";

    public static final String NAV_BIG_CARD_BG_COLOR = "navBigCardBgColor";

    public static final String BTN_WIDGET_BG = "btnWidgetBg";

    public static final String NAV_ILLEGAL_PARKING_TEXT_SUB_COLOR = "nav_illegal_parking_text_sub_color";

    public static final String BTN_CENTER_FAST_WIDGET_BG = "btnCenterFastWidgetBg";

    public static final String NAV_ILLEGAL_PARKING_DIVIDE_COLOR = "nav_illegal_parking_divide_color";

    public static final String BTN_BG = "btnBg";

    /**
     * The ROAD_CONTITIONS_* values share the road_contitions_ prefix. Renaming a constant is
     * harmless, but editing its value changes the key that is looked up.
     */
    public static final String ROAD_CONTITIONS_PASSED = "road_contitions_passed";

    public static final String BTN_BG_V2 = "btnBgV2";

    public static final String ROAD_CONTITIONS_COLOR_EDGE = "road_contitions_color_edge";

    public static final String BTN_REPORT_ICON = "btnReportIcon";

    public static final String ROAD_CONTITIONS_COLOR_SHADOW = "road_contitions_color_shadow";

    public static final String BTN_REPORT_ICON_V2 = "btnReportIconV2";

    public static final String ROAD_CONTITIONS_DRAWABLE_EDGE_BG = "road_contitions_drawable_edge_bg";

    /**
     * These values mix camelCase and snake_case within one string, for example
     * btnReportIcon_traffic_cause. Their _v2 and _mask suffixes are lower case, unlike the V2
     * suffix of BTN_REPORT_ICON_V2.
     */
    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE = "btnReportIcon_traffic_cause";

    public static final String STATUS_BAR_BG_COLOR_V2 = "STATUS_BAR_BG_COLOR_V2";

    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_V2 = "btnReportIcon_traffic_cause_v2";

    public static final String FULL_NAV_CARD_BG_V2 = "FULL_NAV_CARD_BG_V2";

    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_MASK = "btnReportIcon_traffic_cause_mask";

    /**
     * The FUL_NAV_BIG_BG_* and FUL_NAV_ILLEGAL_PARKING_* values are upper case, while the
     * FUL_NAV_MULTI_ROUTE_* values below are snake_case.
     */
    public static final String FUL_NAV_BIG_BG_UP_IMG = "FUL_NAV_BIG_BG_UP_IMG";

    public static final String BTN_REPORT_ICON_TRAFFIC_CAUSE_MASK_V2 = "btnReportIcon_traffic_cause_mask_v2";

    public static final String FUL_NAV_BIG_BG_LEFT_IMG = "FUL_NAV_BIG_BG_LEFT_IMG";

    /**
     * NAV_YAW_REASON_* keys come in base and _V9 pairs for the close drawable and for the cancel
     * and sure button backgrounds. Each member of a pair is its own lookup, declared apart from
     * its partner.
     */
    public static final String NAV_YAW_REASON_CLOSE_DRAWABLE_V9 = "NAV_YAW_REASON_CLOSE_DRAWABLE_V9";

    public static final String NAV_YAW_REASON_TITLE_COLOR = "NAV_YAW_REASON_TITLE_COLOR";

    public static final String DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG = "DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG";

    public static final String NAV_YAW_REASON_CANCEL_BTN_BG_V9 = "NAV_YAW_REASON_CANCEL_BTN_BG_V9";

    public static final String NAV_FAST_ROAD_CANCEL_TEXT_BG = "NAV_FAST_ROAD_CANCEL_TEXT_BG";

    public static final String NAV_YAW_REASON_CANCEL_BTN_BG = "NAV_YAW_REASON_CANCEL_BTN_BG";

    public static final String NAV_SPEED_TEXT_LAYOUT_BG_VIEW = "NAV_SPEED_TEXT_LAYOUT_BG_VIEW";

    public static final String SPEED_RED_TEXT_COLOR = "speedRedTextColor";

    /**
     * DYNAMIC_* values are camelCase. The V9 variants of the cancel and sure text icons append V9
     * to the value, as in dynamicCancelTextIconV9.
     */
    public static final String DYNAMIC_CANCEL_TEXT_ICON_V9 = "dynamicCancelTextIconV9";

    public static final String NAV_YAW_REASON_CLOSE_DRAWABLE = "NAV_YAW_REASON_CLOSE_DRAWABLE";

    public static final String NAV_FAST_ROAD_TITLE_COLOR = "NAV_FAST_ROAD_TITLE_COLOR";

    public static final String NAV_FAST_ROAD_DESC_COLOR = "NAV_FAST_ROAD_DESC_COLOR";

    public static final String NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG = "NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG";

    public static final String NAV_YAW_REASON_SURE_LAYOUT_BG = "NAV_YAW_REASON_SURE_LAYOUT_BG";

    public static final String DYNAMIC_CLOSE_IMAGE_ICON = "dynamicCloseImageIcon";

    public static final String NAV_FAST_ROAD_CONFIRM_TEXT_BG = "NAV_FAST_ROAD_CONFIRM_TEXT_BG";

    public static final String AVERAGE_SPEED_BG_RED = "average_speed_bg_red";

    public static final String SPEED_BLUE_SUB_TEXT_COLOR = "speedBlueSubTextColor";

    public static final String DYNAMIC_SURE_TEXT_ICON_V9 = "dynamicSureTextIconV9";

    public static final String DYNAMIC_IMAGE_ICON = "dynamicImageIcon";

    public static final String NAV_YAW_REASON_COUNDOWN_TEXT_COLOR = "NAV_YAW_REASON_COUNDOWN_TEXT_COLOR";

    public static final String NAV_BOTTOM_WINDOW_BG = "NAV_BOTTOM_WINDOW_BG";

    public static final String NAV_FAST_ROAD_HIGH_WAY_COST = "NAV_FAST_ROAD_HIGH_WAY_COST";

    public static final String DYNAMIC_SURE_TEXT_ICON = "dynamicSureTextIcon";

    public static final String NEW_SPEED_RED_TEXT_COLOR = "NEW_SPEED_RED_TEXT_COLOR";

    public static final String DYNAMIC_VIEW_BG = "dynamicViewBg";

    public static final String DYNAMIC_CANCEL_TEXT_ICON = "dynamicCancelTextIcon";

    public static final String AVERAGE_SPEED_BG_BLUE = "average_speed_bg_blue";

    public static final String SPEED_MASKVIEW_COLOR = "speedMaskviewColor";

    public static final String NAV_YAW_REASON_COUNDOWN_TEXT_BG = "NAV_YAW_REASON_COUNDOWN_TEXT_BG";

    public static final String DYNAMIC_SURE_TEXT_COLOR = "dynamicSureTextColor";

    public static final String NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG";

    public static final String DYNAMIC_JAM_TEXT_COLOR = "dynamicJamTextColor";

    public static final String SPEED_RED_SUB_TEXT_COLOR = "speedRedSubTextColor";

    public static final String NAV_FAST_ROAD_CONFIRM_TEXT_COLOR = "NAV_FAST_ROAD_CONFIRM_TEXT_COLOR";

    public static final String NAV_FAST_ROAD_CANCEL_TEXT_COLOR = "NAV_FAST_ROAD_CANCEL_TEXT_COLOR";

    public static final String NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG";

    public static final String NAV_YAW_REASON_CANCEL_LAYOUT_BG = "NAV_YAW_REASON_CANCEL_LAYOUT_BG";

    public static final String SPEED_RED_IMAGE_ICON = "speedRedImageIcon";

    public static final String NAV_YAW_REASON_SURE_BTN_BG = "NAV_YAW_REASON_SURE_BTN_BG";

    public static final String SPEED_BLUE_TEXT_COLOR = "speedBlueTextColor";

    public static final String NEW_SPEED_RED_IMAGE_DRAWABLE = "NEW_SPEED_RED_IMAGE_DRAWABLE";

    public static final String NAV_YAW_REASON_SURE_BTN_BG_V9 = "NAV_YAW_REASON_SURE_BTN_BG_V9";

    public static final String DYNAMIC_ETA_TEXT_COLOR = "dynamicEtaTextColor";

    public static final String DYNAMIC_CANCEL_TEXT_COLOR = "dynamicCancelTextColor";

    public static final String NAV_YAW_REASON_TIMER_COLOR = "NAV_YAW_REASON_TIMER_COLOR";

    public static final String NAV_YAW_REASON_BTN_TEXT_COLOR = "NAV_YAW_REASON_BTN_TEXT_COLOR";

    public static final String DYNAMIC_FASTER_IMAGE_ICON = "dynamicFasterImageIcon";

    public static final String SPEED_BLUE_IMAGE_ICON = "speedBlueImageIcon";

    public static final String BTN_DIVOICE_ICON = "btnDivoiceIcon";

    public static final String FUL_NAV_BIG_BG_RIGHT_IMG = "FUL_NAV_BIG_BG_RIGHT_IMG";

    public static final String BTN_DIVOICE_ICON_NO_MIC_P = "btnDivoiceIconNoMicP";

    public static final String FUL_NAV_ILLEGAL_PARKING_LEFT_IMG = "FUL_NAV_ILLEGAL_PARKING_LEFT_IMG";

    public static final String BTN_PLAY_ICON = "btnPlayIcon";

    public static final String FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG = "FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG";

    public static final String BTN_QUICK_SETTING_ICON = "btnQuickSettingIcon";

    public static final String FUL_NAV_MULTI_ROUTE_NOTICE_VIEW_BG = "ful_nav_multi_route_notice_view_bg";

    public static final String BTN_QUICK_SETTING_ICON_V2 = "btnQuickSettingIconV2";

    public static final String FUL_NAV_MULTI_ROUTE_CONTENT_VIEW_BG = "ful_nav_multi_route_content_view_bg";

    public static final String BTN_MODE_NORMAL_ICON = "btnModeNormalIcon";

    public static final String FUL_NAV_MULTI_ROUTE_NOTICE_IMG = "ful_nav_multi_route_notice_img";

    public static final String BTN_MODE_FAST_ICON = "btnModeFastIcon";

    public static final String FUL_NAV_MULTI_ROUTE_NOTICE_TXT_COLOR = "ful_nav_multi_route_notice_txt_color";

    public static final String BTN_BRIDGE_UP_ICON = "btnBridgeUpIcon";

    public static final String FUL_NAV_MULTI_ROUTE_TAG_DRAWABLE = "ful_nav_multi_route_tag_drawable";

    public static final String BTN_BRIDGE_UP_ICON_V2 = "btnBridgeUpIconV2";

    public static final String FUL_NAV_MULTI_ROUTE_TEXT = "ful_nav_multi_route_text";

    public static final String BTN_BRIDGE_DOWN_ICON = "btnBridgeDownIcon";

    public static final String FUL_NAV_MULTI_ROUTE_TEXT_SELECTED = "ful_nav_multi_route_text_selected";

    public static final String BTN_BRIDGE_DOWN_ICON_V2 = "btnBridgeDownIconV2";

    public static final String FUL_NAV_MULTI_ROUTE_TRAFFIC_LIGHT_COLOR = "ful_nav_multi_route_traffic_light_color";

    /**
     * BTN_MAIN_ICON is declared last while its V2 variant is declared first; the declaration order
     * carries no meaning.
     */
    public static final String BTN_MAIN_ICON = "btnMainIcon";

    /**
     * Plain and _selected variants are separate keys, as with FUL_NAV_MULTI_ROUTE_TEXT and
     * FUL_NAV_MULTI_ROUTE_TEXT_SELECTED.
     */
    public static final String FUL_NAV_MULTI_ROUTE_TRAFFIC_LIGHT_COLOR_SELECTED = "ful_nav_multi_route_traffic_light_color_selected";

}
