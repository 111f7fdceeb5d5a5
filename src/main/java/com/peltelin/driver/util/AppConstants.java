/*
 * Shared int and String constants: request codes, the name of a configuration file, and key
 * strings for passing values and naming actions between components. Hex literals here match the
 * decimal number in their names, so 0x102 is 258.
 */
package com.peltelin.driver.util;

/**
 * 常量类
 */
public interface AppConstants {

    /**
     * -1 lies outside the range of every request code below, all of which are zero or positive.
     */
    int NO_VALUE = -1;

    int REQUEST_CODE_NONE = 0x0;

    int REQUEST_CODE_100 = 100;

    int REQUEST_CODE_10 = 10;

    /**
     * REQUEST_CODE_SHOW_DIALOG and REQUEST_CODE_OTHER both hold 1, so a comparison on that value
     * matches either name.
     */
    int REQUEST_CODE_SHOW_DIALOG = 1;

    int REQUEST_CODE_OTHER = 1;

    int REQUEST_CODE_258 = 0x102;

    int REQUEST_CODE_260 = 0x104;

    int REQUEST_CODE_276 = 0x114;

    int REQUEST_CODE_280 = 0x118;

    int REQUEST_CODE_283 = 0x11B;

    int REQUEST_CODE_312 = 0x138;

    int REQUEST_CODE_313 = 0x139;

    int REQUEST_CODE_450 = 0x1C2;
    int REQUEST_CODE_PAY = 3;

    String FILE_DEV_CONFIG = "udache_dev.txt";

    String EMPTY_STRING = "";

    /**
     * Sender and reader of a value must use the same key constant, because lookups compare these
     * strings exactly.
     */
    String KEY_COLLECT_INFO = "param_collect_info";
    String KEY_OID = "params_oid";
    String KEY_PAY_STATUS = "params_pay_status";
    String KEY_PAY_TYPE_TEXT = "params_pay_type_txt";
    String KEY_MSG = "params_msg";
    String KEY_TRAVEL_ID = "params_travel_id";
    String KEY_SCENE = "params_scene";
    String KEY_NEW_ORDER = "params_new_order";
    String KEY_GOPICK_NEW_ORDER = "params_gopick_new_order";
    String KEY_ORDER_TYPE = "params_order_type";
    String KEY_OIDS = "params_oids";
    String KEY_END_CHARGE_RESPONSE = "params_end_charge_response";
    String KEY_MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";
    String KEY_MSG_ACTION_ANNOUNCE = "msg_action_announce";
    String KEY_RUNNING_ORDER_RESULT = "param_running_order_result";
    String KEY_MSG_PAY = "msg_pay";

    /**
     * message: pop up dialog
     */
    String KEY_SHOW_DIALOG_CARD = "show_dialog_card";

    String KEY_ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";

    String KEY_TTS = "params_tts";

    /**
     * Keys for the push address and for the service URL entries.
     */
    String KEY_PUSH_IP = "push_ip";
    String KEY_PUSH_PORT = "push_port";
    String KEY_API_URL = "api_url";
    String KEY_API_V2_URL = "api_v2_url";
    String KEY_API_V2_OTHER_URL = "api_v2_other_url";
    String KEY_FEE_DETAIL_URL = "fee_detail_url";
    String KEY_PASSPORT_URL = "passport_url";
    String KEY_SERV_STANDARD_URL = "serv_standard_url";
}
