/*
 * Holds process-wide settings: four mutable static flags, string keys, URL strings, and integer
 * constants whose names spell their values. The flags are plain static fields any code can write,
 * so their current value is whatever the last writer stored. Several string constants share a
 * value, and Java inlines static final strings and ints initialised with literals into the classes
 * that use them, so changing a value here takes effect in those classes only once they are
 * recompiled.
 */
package vdr;

public class VdrConfig {
    public static boolean uploadEnabled = false;
    public static boolean collecting = false;
    /** Whether the ESKF engine runs its minimal system (experiment {@link #MINI_SYSTEM_EXPERIMENT_KEY}). */
    public static boolean isMinSystem = false;
    public static final String DEVICE_TYPE_KEY = "device_type";
    public static final String SAMPLE_TIME_KEY = "sample_time";
    /**
     * Same string as SAMPLE_TIME_KEY, so both name one entry wherever the key is looked up.
     */
    public static final String SAMPLE_TIME_KEY_2 = "sample_time";
    public static final String SAMPLE_KEY = "sample";

    public static final String DELAY_TIME_KEY = "delay_time";
    public static final String LOST_GPS_ENABLE_KEY = "lost_gps_enable";
    public static final String MINI_SYSTEM_EXPERIMENT_KEY = "locsdk_eskf_mini_system_experiment";
    public static final String NMEA_ENABLE_KEY = "nmea_enable";
    public static final String ESKF_GROUP_KEY = "loc_eskf_group";
    public static final String SENSOR_DELAY_KEY = "sensor_delay";
    public static final String VDR_SENSOR_SAMPLE_KEY = "loc_sdk_vdr_sensor_sample";
    public static final String GNSS_ENABLE_KEY = "gnss_enable";
    public static final String GNSS_BLOCK_CONTINUOUS_COUNT_THRESHOLD_KEY = "gnss_block_continuous_count_threshold";
    public static final String CONTINUOUS_FREQUENCY_THRESHOLD_KEY = "continuous_frequency_threshold";
    public static final String TIME_DIFF_THRESHOLD_KEY = "time_diff_threshold";
    public static final String GNSS_STATUS_ENABLE_KEY = "gnss_status_enable";
    public static final String SFC_ESKF_EXPERIMENT_KEY = "map_loc_duid_sfc_locsdk_use_eskf_experiment";
    public static final String EXPERIMENT_KEY = "map_loc_duid_locsdk_use_eskf_experiment";
    public static final String CHANGE_GPS_BEARING_KEY = "vdr_change_gps_bearing";

    /**
     * Ends with a slash, so a file name can be appended directly by string concatenation.
     */
    public static final String GNSS_DATA_BASE_URL = "https://cdn.example/static/gnss_data/";
    public static final String ORDER_TRACE_STRATEGY_KEY = "order_trace_strategy";
    public static final String FILTER_INVALID_LOC_KEY = "vdrsdk_filter_invalid_loc";
    /**
     * Equal to ESKF_GROUP_KEY; either constant serves the same lookup.
     */
    public static final String ESKF_GROUP_ALIAS_KEY = "loc_eskf_group";
    public static final String GNSS_SOURCE_KEY = "didi_gps_source";
    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    /**
     * This and WIFI_CELL_UPLOAD_URL differ only in host; their paths are identical.
     */
    public static final String WIFI_CELL_UPLOAD_URL_ALT = "https://storage-a.example/map/loc/wificell/collection";
    public static final String WIFI_CELL_UPLOAD_URL = "https://storage-b.example/map/loc/wificell/collection";

    public static final String GROUP_KEY = "group";
    public static final String NAV_RG_MAX_SIZE_KEY = "nav_rg_max_size";

    /**
     * Equal to GROUP_KEY but different from the loc_eskf_group keys.
     */
    public static final String GROUP_KEY_2 = "group";
    public static final String SFC_MAP_DRIVE2_KEY = "sfc_map_drive2";
    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";
    public static final String DEVICE_TYPE_VERSION_CONTROL_KEY = "eskf_device_type_version_control";
    public static final String OMEGA_UPLOAD_CONTROL_KEY = "eskf_omega_upload_control";

    /**
     * Constants with equal values, such as CODE_ZERO, FLAG_OFF and the ZERO_ names, cannot serve
     * as two case labels of one switch, since Java rejects duplicate labels.
     */
    public static final int CODE_ZERO = 0;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;

    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

    public static boolean verbose = false;
    /**
     * Equals 2 × ONE_HOUR_SECONDS: 2 × 3600 = 7200.
     */
    public static final int TWO_HOURS_SECONDS = 7200;
    public static final int ONE_HOUR_SECONDS = 3600;

    /**
     * Each name is its own constant; editing one leaves equal-valued siblings such as
     * NEGATIVE_ONE_C unchanged.
     */
    public static final int NEGATIVE_ONE_A = -1;
    public static final int NEGATIVE_ONE_B = -1;

    public static final int FIVE_THOUSAND = 5000;
    public static final int THREE_THOUSAND = 3000;

    public static final int ZERO_A = 0;
    public static final int ZERO_B = 0;
    public static final int ZERO_C = 0;
    public static final int ZERO_D = 0;
    public static final int ZERO_E = 0;
    public static final int ZERO_F = 0;
    public static final int NEGATIVE_ONE_C = -1;
    public static final int ONE_A = 1;
    public static final int ONE_B = 1;
    public static final int ONE_C = 1;
    public static final int ZERO_G = 0;
    public static final int TEN_THOUSAND = 10000;
    public static final int SIX_HUNDRED_THOUSAND = 600000;
    public static final int ZERO_H = 0;
    public static final int TWENTY_THOUSAND = 20000;

    public static final int ZERO_I = 0;
    public static final int TWO_A = 2;
    public static final int TWO_B = 2;
    public static final int ZERO_J = 0;

    public static final int ONE_D = 1;
    public static final int ONE_E = 1;
    public static final int TEN = 10;
    public static final int FIVE = 5;
}
