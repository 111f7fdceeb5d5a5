/*
 * Groups literal event and type strings into nested classes by area: navigation, suggestions,
 * traffic and generic event types. Callers use the constants, so renaming a constant keeps the
 * emitted string, while editing a value changes it for every caller.
 */
package app.stats2;

public class EventConstants {

    /**
     * Keys for the navigation page: start and stop, road refresh and change, broadcast and voice
     * settings, destination replacement, and view, mode and route switching.
     */
    public static class NaviEvents {

        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String REFRESH_ROAD = "refresh_road";
        public static final String CHANGE_ROAD = "change_road";
        public static final String EDA_FUNC_START = "eda_func_start";

        public static final String ETA_FUNC_START = "eta_func_start";
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";

        /**
         * Most of the commented keys after this one come as on and off pairs, so each toggle is
         * reported as two distinct event names rather than one name with a state.
         */
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";
        //播报切换
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";
        //导航路况播报-开
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";
        //导航路况播报-关
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";

        //导航播报语音-开
        public static final String NAVI_VOICE_ON = "navi_voice_on";
        //导航播报语音-关
        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        //导航播报语音-最大
        public static final String NAVI_VOICE_MAX = "navi_voice_max";

        public static final String NAVI_VIEW_PART = "navi_view_part";

        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";

        /**
         * Replacement keys suffixed by null, single and multiple, followed by confirm, cancel and
         * ignore outcomes.
         */
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";

        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";

        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";
        //修改目的地-确定
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";
        //修改目的地-取消
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";
        //修改目的地-忽略
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";

        /**
         * Full and switch view keys complement NAVI_VIEW_PART above.
         */
        public static final String NAVI_VIEW_FULL = "navi_view_full";
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";

        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";

        /**
         * Road condition broadcast key, separate from the traffic_report_request keys that follow.
         */
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";
        /**
         * 导航页-路况播报-请求位置
         */
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";


        /**
         * 导航页-路况播报-请求类型
         */
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";

        /**
         * Stop counterpart to NAVI_FUNC_START.
         */
        public static final String NAVI_FUNC_STOP = "navi_func_stop";

        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";

        /**
         * Mode and route switch keys close the navigation group.
         */
        public static final String  NAVI_MODE_SWITCH = "navi_mode_switch";

        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";
    }
    /**
     * Start keys for the sug, sug_exa and rec features.
     */
    public static class SuggestionEvents {

        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
        public static final String SUG_FUNC_START = "sug_func_start";
        public static final String REC_FUNC_START = "rec_func_star";
    }
    /**
     * Holds one key, the traffic report exit; the other traffic_report keys live in NaviEvents.
     */
    public static class TrafficEvents {

        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";
    }
    /**
     * Type values rather than event names: ignore, exceptions, popup options, setting changes,
     * shutdown, map display and chat broadcast.
     */
    public static class EventTypes {
        public static final String IGNORE = "ignore";

        /**
         * Generic exception type; the network variant below is the narrower case.
         */
        public static final String EXCEPTION = "exception";

        /**
         * 异常 - 网络断开
         */
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";

        /**
         * Popup option confirm and cancel types share the pop_opt_ prefix.
         */
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";

        public static final String POP_OPT_CANCEL = "pop_opt_cancel";

        /**
         * Change types for brightness, televi and volume settings.
         */
        public static final String BRIGHT_CHANGE = "bright_change";

        public static final String TELEVI_CHANGE = "televi_change";

        public static final String VOLUME_CHANGE = "volume_change";

        public static final String SHUTDOWN = "shutdown";

        public static final String SHOW_NAVI_LINE = "show_navi_line";

        /**
         * 地图放大倍数
         */
        public static final String MAP_SCALE_CHANGE = "map_scale_change";

        /**
         * 地图使用主题
         */
        public static final String MAP_THEME_CHANGE = "map_theme_change";

        public static final String CHAT_BROADCAST = "chat_broadcast";
    }
}
