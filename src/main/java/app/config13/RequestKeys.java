/*
 * Constant request key strings and three small integer codes, kept together so callers use one
 * spelling for each key.
 */
package app.config13;

public class RequestKeys {

    public static final String URL = "url";
    public static final String SAMPLE = "sample";
    public static final String XTYPE = "xtype";
    public static final String ORDER_ID = "order_id";
    /**
     * The three integer codes are 0, 1 and 2, declared out of numeric order among the string keys.
     */
    public static final int CODE_NONE = 0;
    public static final String USE_MIC = "useMic";
    public static final int CODE_TWO = 2;
    public static final int CODE_ONE = 1;
    public static final String APP_PARAM = "app_param";
    public static final String PARAM_11 = "param_11";
    public static final String PID = "pid";
    public static final String VAD_CONFIG = "vadConfig";
    public static final String TYPE = "type";
}
