/*
 * Gathers string keys, file names and numeric defaults for the flp code as public static constants
 * with no behaviour. Most fields are static final, so their values are inlined into calling
 * classes at compile time, and changing one means rebuilding those classes. A few long fields lack
 * final and can be reassigned at runtime. Several fields share the same text, so code cannot tell
 * them apart by value.
 */
package app.flp;

/**
 * flp sdk用到的下发参数key以及其对应的默认值...
 */
public class FlpKeys {
    /**
     * 10000L; read in milliseconds, as the name states, this is 10 seconds.
     */
    public static final long defaultTimeoutMs = 10000L;

    public static final String fusedValue = "fused";
    public static final String gpsKey = "gps";
    /**
     * Bracket and brace characters stored as one-character strings, ready for building or
     * splitting text by hand.
     */
    public static final String openBrace = "{";
    public static final String closeBrace = "}";
    public static final String openBracket = "[";
    public static final String closeBracket = "]";
    public static final String groupKey = "group";
    public static final String identifyTimeKey = "identify_time";
    public static final String vdrStaticKey = "vdr_static";
    public static final String nlpRequestConfigureKey = "flpsdk_nlp_request_configure";
    /**
     * Eight fields in this class hold the same text "enable", so a lookup made with any one of
     * them also matches the other seven.
     */
    public static final String enableStrategyKey = "enable";
    public static final String enableFlpSetting = "enable";

    /**
     * From here on, key texts mix the prefixes flp_sdk_, flpsdk_ and flp_; each prefix is part of
     * its exact string and must be kept as written.
     */
    public static final String newBadGpsKey = "flp_sdk_new_bad_gps";
    public static final String filterGpsUsingBtLocKey = "flpsdk_filter_gps_using_bt_loc";
    public static final String qualityKey = "quality";
    /**
     * Several key texts differ from their field names (acy, spd, dir, ts), so code that matches on
     * them must use these exact strings.
     */
    public static final String accuracyKey = "acy";
    public static final String latKey = "lat";
    public static final String lonKey = "lon";
    public static final String speedKey = "spd";
    public static final String dirKey = "dir";
    public static final String timestampKey = "ts";
    /**
     * Separators are stored as strings, not chars, so they can go straight into String.split or
     * concatenation; neither colon nor comma is a regex metacharacter, so split treats them
     * literally.
     */
    public static final String colonSeparator = ":";
    public static final String commaSeparator = ",";

    public static final String btLocSourceKey = "didi_bt_loc_source";
    public static final String btLocElapsedRealtimeKey = "didi_bt_loc_elapsed_realtime";
    public static final String vdrBKey = "vdr_b";
    public static final String gnssRelativeThresholdKey = "gnss_relative_threshold_value";
    public static final String v3StrategyDriverKey = "flp_sdk_v3_strategy_driver";
    public static final String fusionStrategyKey = "flpsdk_fusion_strategy";
    public static final String enableFusionStrategySetting = "enable";

    public static final String enableVdrSetting = "enable";
    public static final String vdrBConfKey = "vdr_b_conf";
    public static final String gpsOutTunnelKey = "flp_sdk_gps_out_tunnel";
    public static final String useLocExitingTunnelKey = "flp_use_loc_exiting_tunnel";
    public static final String useLocInTunnelKey = "flp_use_loc_in_tunnel";
    public static final String gnssRelativeChangeIntervalKey = "gnss_relative_change_interval";

    public static final String gnssRelativeLineAngleKey = "gnss_relative_line_angle";
    public static final String fusionMinIntervalKey = "fusion_min_interval";
    public static final String fusionMaxIntervalKey = "fusion_max_interval";
    public static final String normalMinIntervalKey = "normal_min_interval";
    public static final String normalMaxIntervalKey = "normal_max_interval";
    public static final String vdrLocErrorKey = "vdr_loc_error";
    public static final String vdrLocInvalidKey = "vdr_loc_invalid";
    public static final String updateGpsErrorKey = "flp_update_gps_error";
    public static final String noFusionByLinkDirectionKey = "no_fusion_by_link_direction";
    public static final String noFusionByVdrAngleKey = "no_fusion_by_vdr_angle";
    public static final String noFusionByGpsBearingKey = "no_fusion_by_gps_bearing";
    public static final String eskfErrorCodeBtKey = "pub_eskf_error_code_bt";
    public static final String gnssImuNotAlignedBtKey = "pub_loc_gnss_and_imu_timestamps_not_aligned_bt";
    public static final String timeMsKey = "time_ms";
    public static final String enableVdrFilterSetting = "enable";
    public static final String vdrFilterBadGpsKey = "didi_vdr_filter_bad_gps";
    public static final String startBluetoothTransferKey = "locsdk_start_bluetooth_transfer";

    public static final String uploadBtLocStatisticsKey = "flpsdk_upload_bluetooth_location_4_statistics";
    /**
     * These three fields hold key texts such as "is_intercept", not boolean values.
     */
    public static final String isIntercept = "is_intercept";
    public static final String isNeedSensorTrace = "is_need_sensor_trace";
    public static final String maxTraceTimeKey = "max_trace_time";

    public static final String pushOmegaTimeBufferKey = "push_omega_time_buffer";
    public static final String gnssAbsoluteThresholdKey = "gnss_absolute_threshold_value";
    public static final String updateTunnelKey = "flpsdk_update_tunnel";

    public static final String enableTunnelSetting = "enable";
    public static final String gnssInfoValidTimeKey = "gnss_info_valid_time";
    public static final String useBtLocRelativeTimeKey = "flpsdk_use_bt_loc_relative_time";

    /**
     * These six keys are upper case while most others are lower case; String comparison and map
     * lookup are case-sensitive, so the casing must stay exactly as written.
     */
    public static final String filterSpeedMaxKey = "FILTER_SPEED_MAX";
    public static final String filterAngleMaxKey = "FILTER_ANGLE_MAX";
    public static final String filterHdopMaxKey = "FILTER_HDOP_MAX";
    public static final String filterCountMaxKey = "FILTER_COUNT_MAX";
    public static final String locLineAngleChangedMaxKey = "LOC_LINE_ANGLE_CHANGED_MAX";
    public static final String locLineCountKey = "LOC_LINE_COUNT";
    public static final String gnssShadeIdentifyKey = "flpsdk_gnss_shade_identify";
    public static final String stgKey = "stg";
    public static final String duidLocsdkGnssExperimentKey = "map_loc_duid_locsdk_gnss_experiment2";
    public static final String nmeaGgaHdopKey = "didi_nmea_gga_hdop";
    public static final String fixSatelliteNumKey = "didi_fix_satellite_num";
    public static final String locEnhanceExperimentKey = "map_loc_duid_locsdk_loc_enhance_experiment";
    public static final String phoneTypeKey = "phone_type";
    public static final String signalLevelKey = "didi_signal_level";
    public static final String useFusionLocKey = "flpsdk_use_fusion_loc";
    public static final String requestApolloAbKey = "flpsdk_request_apollo_ab";
    public static final String applyFusionKey = "apply_fusion";
    public static final String applyLocKey = "apply_loc";
    public static final String applyVdrKey = "apply_vdr";
    /**
     * These are file names ending in .model rather than setting keys; the version digits are part
     * of each name, so a renamed file means changing the matching string here.
     */
    public static final String recallLinkModelName = "recall_link_v4.model";
    public static final String rankLinkModelName = "rank_link_v5.model";
    public static final String gpsQualityModelName = "gps_quality_flp4.model";
    public static final String obsModelName = "obs_flp4.model";
    public static final String locLostEskfOutputControlKey = "loc_lost_eskf_output_control";
    public static final String filterTunnelGpsWithoutSatellitesKey = "flpsdk_filter_tunnel_gps_without_satellites";
    public static final String tunnelEnableKey = "enable";
    /**
     * nSatNum, and Snr further down, use mixed case, so matching against them is case-sensitive as
     * well.
     */
    public static final String satelliteCountKey = "nSatNum";
    public static final String useBluetoothAbsoluteLocKey = "flpsdk_use_bluetooth_absolute_loc";

    public static final String accLimitKey = "acc_limit";
    public static final String readFishboneKey = "flpsdk_read_fishbone";
    public static final String sensorTraceForTestKey = "flpsdk_sensor_trace_for_test";
    public static final String vdrElevatedRoadDetectionKey = "vdrsdk_elevated_road_detaction";
    /**
     * 距离限制 key
     */
    public static final String mmDistLimitKey = "mm_dist_limit";
    /**
     * 距离限制 default
     */
    public static final long mmDistLimitMs = 10000L;
    public static final String continuousTunnelSatelliteCountKey = "continuous_tunnel_nSatNum";
    public static final String snrKey = "Snr";
    public static final String sampleTimeKey = "sample_time";
    public static final String enableKey = "enable";
    public static final String networkStatusConfigKey = "flp_sdk_net_work_status_config";
    public static final String failTimeIntervalKey = "fail_time_interval";
    public static final String successTimeIntervalKey = "success_time_interval";

    /**
     * intervalTen has the same value as durationTen below, and neither name carries a unit.
     */
    public static final long intervalTen = 10;
    public static final long intervalTwenty = 20;
    public static final String findJammerLocationKey = "locsdk_find_jammer_location_v2";
    /**
     * jammerGroupKey has the same text as groupKey above, "group".
     */
    public static final String jammerGroupKey = "group";

    // network status timeout: 90s
    public static final long networkStatusTimeoutMs = 90 * 1000;
    // 采样时间间隔
    public static final String minIntervalKey = "min_interval";

    /**
     * These are plain integer constants named after their values; the option values run 0 to 8 and
     * then 11 to 16.
     */
    public static final int optionZero = 0;
    public static final int optionOne = 1;
    public static final int optionTwo = 2;
    public static final int optionThree = 3;
    public static final int optionFour = 4;
    public static final int optionFive = 5;
    public static final int optionSix = 6;
    public static final int optionSeven = 7;
    public static final int optionEight = 8;
    public static final int optionEleven = 11;
    public static final int optionTwelve = 12;
    public static final int optionThirteen = 13;
    public static final int optionFourteen = 14;
    public static final int optionFifteen = 15;
    public static final int optionSixteen = 16;
    /**
     * The state values are bytes, so each must lie between -128 and 127, and stateMinusOne keeps
     * its sign when widened to int.
     */
    public static final byte stateMinusOne = -1;
    public static final byte stateZero = 0;
    public static final byte stateOne = 1;
    public static final byte stateTwo = 2;
    public static final byte stateThree = 3;
    public static final byte stateFour = 4;
    public static final int modeZero = 0;
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int modeThree = 3;
    public static final int sourceZero = 0;
    public static final int sourceOne = 1;
    public static final int levelZero = 0;
    public static final int levelOne = 1;
    public static final int flagZero = 0;
    public static final int flagOne = 1;
    public static final int flagTwo = 2;
    public static final int flagThree = 3;
    public static final int flagFour = 4;
    public static final int thresholdTwo = 2;
    public static final int thresholdFive = 5;


    public static final int kindZero = 0;
    public static final int kindOne = 1;
    public static final int kindTwo = 2;
    public static final int kindThree = 3;
    public static final int kindFour = 4;

    /**
     * durationSixty and durationSixtySec both equal 60; fields like these match by value only, so
     * swapping one for another changes nothing at runtime.
     */
    public static final long durationOneFifty = 150;
    public static final long durationOneTwenty = 120;
    public static final long durationSixty = 60;
    public static final long durationSixtySec = 60;
    public static final long durationThirty = 30;
    public static final long durationTwenty = 20;
    public static final long durationFifteen = 15;
    public static final long durationTen = 10;
    /**
     * These four lack final, so they are ordinary mutable statics read at run time rather than
     * inlined; 10000, 30000, 60000 and 20000 match the seconds in their names when read as
     * milliseconds.
     */
    public static long bufferTenSeconds = 10000;
    public static long bufferThirtySeconds = 30000;
    public static long trace60Seconds = 60000;
    public static long trace20Seconds = 20000;
    /**
     * 7200 seconds is 2 hours and 50400 seconds is 14 hours, if the values are seconds as the
     * names say.
     */
    public static final long cacheSecondsShort = 7200;
    public static final long cacheSecondsLong = 50400;
}
