/*
 * Shared constants: service addresses built from a common base, package names, action and key
 * strings, string and integer codes, page sizes, counts and hint texts. Nothing here has behaviour
 * beyond building the list from the nested code ids. Final String and primitive fields are
 * compile-time constants that are copied into the code that reads them, so changing one means
 * recompiling those readers. The non-final static fields can instead be reassigned at runtime by
 * any code.
 */
package app.keyreport.data;

import java.util.Arrays;
import java.util.List;

public class ReportConstants {

    /**
     * Nested ids that are gathered into CODES_LIST below; although this is a non-static inner
     * class, its String constants are read as ReportCodeIds.CODE_362 without an instance.
     */
    public class ReportCodeIds {
        public static final String CODE_362 = "362";
        public static final String CODE_310 = "310";
    }

    public static final String POI_BASE_URL = "https://poi.service.example";

    /**
     * Each path is appended to POI_BASE_URL during class initialisation, and the base has no
     * trailing slash, so every suffix starts with one; for example, TRAFFIC_EVENT_URL is the base
     * followed by /trafficevent.
     */
    public static final String TRAFFIC_EVENT_URL = POI_BASE_URL + "/trafficevent";

    public static final String ERC_URL = "https://erc.service.example";
    public static final String REPORT_HISTORY_URL = POI_BASE_URL + "/reporthistory";
    public static final String POI_SERVICE_URL = POI_BASE_URL + "/poiservice";
    /**
     * Unlike POI_BASE_URL, these two addresses end with a slash, so a path joined to them without
     * a leading slash gives a single separator.
     */
    public static final String ECO_MAP_URL = "https://eco.service.example/";
    public static final String LAMBDA_URL = "https://lambda.service.example/";
    public static final String DOLPHIN_MAP_URL = "https://dolphin.service.example";
    public static final String API_MAP_URL = "https://api.maps.example";

    public static final String SUGREPORT_URL = POI_BASE_URL + "/sugreport";

    public static final String PACKAGE_GSUI = "com.sdu.didi.gsui";
    public static final String PACKAGE_ONEKEY_REPORT = "com.didi.sdk.onekey_report";
    public static final String PACKAGE_PSNGER = "com.sdu.didi.psnger";
    public static final String PACKAGE_MINI_PASSENGER = "com.didi.mini.passenger";
    public static final String PACKAGE_SUPERVISE = "com.didichuxing.supervise";

    /**
     * Several codes in these groups share a value, such as the many that equal "1", so comparing a
     * received string with equals cannot tell which named constant was meant.
     */
    public static final String TYPE_TWO_A = "2";
    public static final String CODE_ZERO_A = "0";
    public static final String CODE_ONE_B = "1";
    public static final String CODE_ONE_C = "1";
    public static final String CODE_THREE = "3";
    public static final String CODE_SIX = "6";
    public static final String CODE_SEVEN = "7";
    public static final String CODE_FOUR_A = "4";

    public static final String TYPE_TWO_B = "2";
    public static final String CODE_ZERO_B = "0";
    public static final String CODE_ONE_D = "1";
    public static final String CODE_ONE_E = "1";
    public static final String CODE_THREE_B = "3";
    public static final String CODE_ONE_F = "1";
    public static final String CODE_ONE_G = "1";

    public static final String STATE_TWO = "2";
    public static final String CODE_TWO_C = "2";
    public static final String CODE_FOUR_B = "4";
    public static final String CODE_FIVE = "5";
    public static final String CODE_EIGHT = "8";
    public static final String CODE_NINE = "9";

    public static final String TYPE_TWO_C = "2";
    public static final String CODE_TWO_D = "2";
    public static final String CODE_TWO_E = "2";
    public static final String CODE_THREE_C = "3";

    public static final String STATE_ONE = "1";

    public static final String ACTION_NOTIFY = "one_key_report_notify_action";
    public static final String ACTION_NOTIFY_RESULT = "one_key_report_notify_result";
    public static final String ACTION_CLICK = "one_key_report_click_action";
    public static final String ACTION_CLOSE = "one_key_report_close_action";
    public static final String ACTION_DIALOG_CLOSE = "event_detail_dialog_close_action";
    public static final String KEY_ITEM_DATA = "one_key_report_item_data";
    public static final String KEY_CLICK_DIALOG_DATA = "one_key_report_click_dialog_data";

    // More info
    public static final String KEY_MORE_MAP_PARAMETER = "report_more_map_parameter_key";
    public static final String KEY_MORE_MESSAGE_ITEM = "report_more_message_item_key";
    public static final String KEY_MORE_MESSAGE_REPORTED_ID = "report_more_message_reported_id_key";

    public static final String KEY_MORE_ABANDON = "more_info_abandon_key";
    public static final String KEY_MORE_MAP_INFO = "more_info_map_info_key";
    public static final String KEY_MORE_SHOW_INFO = "more_info_show_info_key";
    public static final String KEY_MORE_GALLERY = "more_info_gallery_key";
    public static final String KEY_LIST_DIALOG_INFO = "pass_to_report_list_dialog_info_key";
    public static final String KEY_MORE_AUDIO = "more_info_audio_key";
    public static final String KEY_MORE_POI_DESCRIPTION = "more_info_poi_description_info_key";
    public static final String KEY_MORE_CONTENT = "more_info_content_key";

    public static final int REQUEST_CODE = 1000;

    public static final String LIVE_VIEW_CLOSE_EVENT = "live_view_broadcast_close_event";
    public static final String LIVE_VIEW_TOAST_EVENT = "live_view_broadcast_toast_event";
    public static final String LIVE_VIEW_TOAST_CONTENT = "live_view_broadcast_toast_content";

    /**
     * Error codes are kept as strings, so a code is matched as text, for example
     * "51001".equals(code).
     */
    public static final String ERROR_CODE_30000 = "30000";
    public static final String ERROR_CODE_51001 = "51001";
    public static final String ERROR_CODE_51002 = "51002";
    public static final String ERROR_CODE_51003 = "51003";
    public static final String ERROR_CODE_19000 = "19000";

    public static final String ERROR_CODE_50001 = "50001";

    public static final String NEW_PATH_SUFFIX = "/new";
    public static final String MODIFY_PATH_SUFFIX = "/modify";


    /**
     * These are separate literals equal to POI_BASE_URL and are not derived from it, so changing
     * the base does not change POI_BASE_URL_ALT or POI_BASE_URL_B.
     */
    public static final String POI_BASE_URL_ALT = "https://poi.service.example";

    /**
     * Arrays.asList gives a fixed-size list holding 362 and then 310: set works, but add or remove
     * throws UnsupportedOperationException.
     */
    public static final List<String> CODES_LIST = Arrays.asList(
            ReportCodeIds.CODE_362,
            ReportCodeIds.CODE_310
    );

    public static final String CODE_20 = "20";

    public static final String ONE_KEY_REPORT_SHUNFENGCHE = "onekey_report_shunfengche_Android";
    public static final String SOFA_ONEKEY_REPORT_DRIVER = "sofa_onekey_report_driver";

    public static final String POI_BASE_URL_B = "https://poi.service.example";
    public static final String PACKAGE_GSUI_ALT = "com.sdu.didi.gsui";
    /**
     * Unlike the constants above, this field and the non-final static fields below are read at
     * runtime, so any code that assigns one changes the value every later reader sees.
     */
    public static boolean flagFalse = false;

    /**
     * Integer codes in two runs, -9, -10, -11 and then 0, 1, 2.
     */
    public static int CODE_NEG9 = -9;
    public static int CODE_NEG10 = -10;
    public static int CODE_NEG11 = -11;
    public static int CODE_ZERO = 0;
    public static int CODE_ONE = 1;
    public static int CODE_TWO_F = 2;

    public static String KEY_REPORT_USER_TYPE = "report_user_type_key";
    public static String KEY_ORDER_ID = "report_order_id_key";
    public static String KEY_ORDER_BUSINESS_NAME = "report_order_bussiness_name_key";
    public static String KEY_ORDER_BUSINESS_ID = "report_order_bussiness_id_key";
    public static String KEY_IMEI = "report_imei_key";
    /**
     * PAGE_LIMIT (21000) is larger than PAGE_SIZE (10000), and both are plain ints that any caller
     * can change.
     */
    public static int PAGE_SIZE = 10000;
    public static int PAGE_LIMIT = 21000;
    public static boolean flagFalse2 = false;
    public static String ACTION_POPUP_FINISH = "popup_dialog_more_info_finish_broadcast";
    public static String ACTION_RESPONSE_FINISH = "one_key_report_response_finish_broadcast";
    public static String ACTION_POPUP_KILL = "popup_dialog_more_info_kill_self_broadcast";

    public static int RETRY_A = 3;
    public static int RETRY_B = 3;
    public static int RETRY_C = 2;

    public static String H5_DETAIL_TAG = "OneKeyReport_UseH5Detail_Android";
    public static boolean flagTrue = true;
    public static int MAX_COUNT = 300;
    /**
     * This is held as text, so a caller that needs a number parses it; for example,
     * Long.parseLong(TIMEOUT_MS) gives 60000.
     */
    public static String TIMEOUT_MS = "60000";

    /**
     * Hint texts written with full-width parentheses, kept as final String constants.
     */
    public static final String OPTIONAL_HINT = "（选填）";
    public static final String REQUIRED_HINT = "（必填）";
    public static final String WEB_ACTIVITY_ACTION = "didi.passenger.intent.action.WebActivity";
    public static final String ONE_KEY_REPORT_BAMAI = "ONE_KEY_REPORT_BAMAI";

}
