/*
 * Base set of key strings that DriverKeys extends, so both sets are reachable together.
 */
package driver.config;

public interface ToggleKeys {
    // 数据库中是否使用wal mode的开关
    String dbWalModeToggle = "driver_db_wal_mode_toggle";

    String idcDegradeToggle = "driver_idcDegrade_toggle";

    // 单独进程存活toggle
    String daemonToggle = "driver_daemon_toggle";

    /**
     * Unlike most keys here, this value and the ones for apiLog, timeInterval and
     * audioPlayTimeoutParam carry no "driver_" prefix.
     */
    String timeSpeedParam = "timeSpeedParam";

    String updateCityIdConfig = "driver_update_city_id_config";

    String uploadLocationMaxNumber = "driver_upload_location_max_number";


    String preferencesOptimization = "driver_preferences_optimization";


    //播报超时参数
    String audioPlayTimeoutParam = "DComponet_Audio_play_timeout_param";

    String apiLog = "api_log";


    String timeInterval = "time_interval";
}
