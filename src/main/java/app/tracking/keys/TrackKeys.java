/*
 * Shared string constants for tracking, each value being the lower-case form of its own name; as
 * interface fields they are implicitly public, static and final, so code can refer to them as
 * TrackKeys.X or by implementing the interface.
 */
package app.tracking.keys;

public interface TrackKeys {

    String TRACKS_SDK_START = "tracks_sdk_start";

    String TRACKS_START_SERVICE_CK = "tracks_start_service_ck";

    String TRACKS_STOP_SERVER_CK = "tracks_stop_server_ck";

    String TRACKS_HEART_BEAT_REPORT_CK = "tracks_heart_beat_report_ck";

    String TRACKS_SENSOR_TRACKER_TRIGGER_CK = "tracks_sensor_tracker_trigger_ck";

    String TRACKS_JOLT_TRACKER_TRIGGER = "tracks_jolt_tracker_trigger";

    String TRACKS_SERVER_OVERSPEED_TRIGGER = "tracks_server_overspeed_trigger";

    String TRACKS_CALL_BEGIN_TRIGGER = "tracks_call_begin_trigger";

    String TRACKS_CALL_END_TRIGGER = "tracks_call_end_trigger";

    String TRACKS_C_SENSOR_PERFORMANCE = "tracks_c_sensor_performance";

    String TRACKS_SENSOR_UNSUPPORTED = "tracks_sensor_unsupported";

    /**
     * These four HTTP keys split an outcome by result and by whether a retry was involved:
     * success, retry success, error and retry failure.
     */
    String TRACKS_HTTP_SUCCESS = "tracks_http_success";

    String TRACKS_HTTP_RETRY_SUCCESS = "tracks_http_retry_success";

    String TRACKS_HTTP_ERROR = "tracks_http_error";

    String TRACKS_HTTP_RETRY_FAILURE = "tracks_http_retry_failure";

    String TRACKS_EXCEPTION = "tracks_exception";


    String TRACKS_PLAY_PHONE_REPORT_CK = "tracks_play_phone_report_ck";

    String TRACKS_PHONE_CALL_REPORT_CK = "tracks_phone_call_report_ck";

    /**
     * This key and TRACKS_OPEN_SAFETY_BIZ_TYPES_SW end in _sw; the suffix is part of the stored
     * string, so it cannot be dropped when matching against these values.
     */
    String TRACKS_RETRY_REQUEST_RESULT_SW = "tracks_retry_request_result_sw";

    String TRACKS_GPS_ACC_TRIGGER= "tracks_gps_acc_trigger";

    String TRACKS_OPEN_SAFETY_BIZ_TYPES_SW= "tracks_open_safety_biz_types_sw";

    String TRACKS_KOP_TIME= "tracks_kop_time";
    String TECH_TRACKS_AUDIO_PORT = "tech_tracks_audio_port";
    String TRACKS_FATIGUE_TRIGGER = "tracks_fatigue_trigger";
}
