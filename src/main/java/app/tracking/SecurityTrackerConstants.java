/*
 * Gathers the string keys and integer codes shared across the tracker. They include a version tag,
 * directory and file names, preference keys, and remote-config keys. Nested interfaces group
 * level, result, event, toggle, mode, status, threshold, phase, request-limit and storage values.
 * There is no behaviour here. Changing a preference key string means data already stored under the
 * old key is no longer found.
 */
package app.tracking;

/**
 * SDK 常量
 */
public class SecurityTrackerConstants {
    // SDK 版本号
    public static final String VERSION_NAME = "CJ-1.0.0";

    // 目录路径
    public static final String DIR_PATH = "/security_tracker/";
    // 设备ID文件名称
    public static final String DEVICE_ID_FILE_NAME = "device_id.txt";

    // 司机国家、坐标
    public static final String DRIVER_INFO_KEY = "SP_DRIVER_INFO";
    /**
     * DriverContext appends these two to driverId and signs the result to form its preference
     * keys. Editing them loses access to saved country and coordinate values.
     */
    public static final String DRIVER_COUNTRY_KEY = "SP_KEY_DRIVER_COUNTRY";
    public static final String DRIVER_COORDINATE_KEY = "SP_KEY_DRIVER_COORDINATE";
    public static final String LAST_WARN_CITY_KEY = "SP_KEY_LAST_WARN_WARNING_CITY";

    public static final String WARN_DATA_KEY = "SP_KEY_WARN_DATA";
    public static final String WARN_DATA_VERSION_KEY = "SP_KEY_WARN_DATA_VERSION";

    public static final String EVENT_BACKGROUND_KEY = "SP_EVENT_BACKGROUND";
    public static final String EVENT_PHONE_KEY = "SP_EVENT_PHONE";


    public static final String CALL_RECORD_KEY = "SP_CALL_RECORD";

    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";
    public static final String DEVICE_ID_COLUMN = "COLUMN_DEVICE_ID";
    public static final String DRIVER_NAME_KEY = "SP_DRIVER_NAME";

    /**
     * The unknown marker is the string "-1", matching the -1 that LevelCodes uses for an unknown
     * level.
     */
    public static final String UNKNOWN_VALUE = "-1";

    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String DEVICE_ID_KEY = "device_id";

    public interface BizTypes {
        /**
         * DriverContext compares its bizType with this value to decide on the "C" key prefix.
         */
        int BIZ_TYPE_HITCHHIKING = 259;
    }

    // Tracks Key
    public interface TracksConfigKeys {
        String OPEN_EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";
        /**
         * FLAG_DISTRACTION, FLAG_GULF and FLAG_LOG_ENABLED all equal 1, so the number alone does
         * not show which key it belongs to.
         */
        int FLAG_DISTRACTION = 1;

        String OPEN_CONFIG_GULF_KEY = "tracks_open_config_gulf_android";
        int FLAG_GULF = 1;

        String BIZ_CONFIG_KEY = "tracks_biz_config_android";
        String ENABLE_LOG_KEY = "enable_log";
        int FLAG_LOG_ENABLED = 1;
        String ENABLE_NETWORK_CACHE_KEY = "enable_network_cache";
        String OPEN_CONFIG_MAP_KEY = "tracks_open_config_map_android";
        String CONFIG_LIMIT_MAP_KEY = "tracks_config_limit_map";

        String OMEGA_LIMIT_COMMON_KEY = "omega_limit_common";

        String OMEGA_LIMIT_HEART_BEAT_KEY = "omega_limit_heart_beat";

        String SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";

        /**
         * These are powers of two, so flags can be combined with | and tested with &. FLAG_MASK_32
         * has the same value as FLAG_BIT_32.
         */
        int FLAG_BIT_1 = 1;
        int FLAG_BIT_2 = 2;
        int FLAG_BIT_4 = 4;
        int FLAG_BIT_8 = 8;
        int FLAG_BIT_16 = 16;
        int FLAG_BIT_32 = 32;
        int FLAG_MASK_32 = 32;
        int FLAG_BIT_64 = 64;
        int FLAG_BIT_128 = 128;
        int FLAG_BIT_256 = 256;
        int FLAG_BIT_512 = 512;
        int FLAG_BIT_1024 = 1024;
    }

    public interface LevelCodes {
        /**
         * Levels rise from 1 (low) to 4 (high), and -1 marks unknown.
         */
        int LEVEL_UNKNOWN = -1;
        int LEVEL_LOW = 1;
        int LEVEL_WARN = 2;
        int LEVEL_MID = 3;
        int LEVEL_HIGH = 4;
    }

    public interface ResultCodes {
        /**
         * Zero is success, negative values are failure or timeout, and positive values are the
         * other outcomes.
         */
        int RESULT_OK = 0;
        int RESULT_FAILED = -1;
        int RESULT_PENDING = 1;
        int RESULT_TIMEOUT = -2;
        int RESULT_PARTIAL = 2;
        int RESULT_RETRY = 3;
        int RESULT_SKIP = 4;
    }

    public interface EventCodes {
        int EVENT_NONE = 0;
        int EVENT_START = 1;
        int EVENT_ERROR = 2;
        int EVENT_RESUME = 3;
        int EVENT_PAUSE = 4;
        int EVENT_STOP = 5;
    }

    public interface ToggleCodes {
        /**
         * Off is 1 and on is 2, so a zero value matches neither.
         */
        int TOGGLE_OFF = 1;
        int TOGGLE_ON = 2;
    }

    public interface ModeCodes {
        /**
         * As with toggles, the codes start at 1, so zero matches no mode.
         */
        int MODE_SECONDARY = 1;
        int MODE_PRIMARY = 2;
    }

    public interface StatusCodes {
        int STATUS_ZERO = 0;
        int STATUS_ONE = 1;
        int STATUS_TWO = 2;
        int STATUS_THREE = 3;
        int STATUS_FOUR = 4;
        /**
         * The values jump from 4 to 9.
         */
        int STATUS_NINE = 9;
    }


    public interface ThresholdValues {
        /**
         * The limits are symmetric about zero: ±100 and ±200.
         */
        int SMALL_LIMIT = 100;
        int LARGE_LIMIT = 200;
        int NEG_LARGE_LIMIT = -200;
        int NEG_SMALL_LIMIT = -100;
        int ZERO_VALUE = 0;
    }

    public interface PhaseCodes {
        int PHASE_LOAD = 1;
        int PHASE_INIT = 2;
        int PHASE_DONE = 3;
    }

    public interface RequestLimits {
        /**
         * The timeout is in milliseconds, so 5000 is 5 s.
         */
        int TIMEOUT_MILLIS = 5000;
        int MAX_RETRIES = 3;
        int MAX_BATCH_SIZE = 10;
    }

    // 存储相关常量
    public interface StorageNames {
        /**
         * These are the storage names for the database and its requests store.
         */
        String DATABASE_NAME = "security_tracker_database";
        String REQUESTS_STORE_NAME = "security_tracker_requests";
    }

    // 本地存储key
    public interface MmkvStorage {
        String MMKV_NAME = "security_tracker_mmkv";
    }
}
