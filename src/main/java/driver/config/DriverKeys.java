/*
 * String constants used as configuration keys, each naming one toggle or setting. Because the
 * interface extends ToggleKeys, its keys are reachable through DriverKeys as well. Interface
 * fields are implicitly public static final, so every value is fixed at compile time.
 */
package driver.config;

public interface DriverKeys extends ToggleKeys {

    /**
     * Values must be matched exactly as written: their prefixes differ, for example "driver_",
     * "hhdriver_", "hh_driver_" or none.
     */
    String checkLocationPermissionToggle = "driver_check_location_permission_toggle";

    String recoveryTravel = "driver_recovery_travel";
    String floatViewToggle = "driver_float_view_toggle";
    String entranceActivity = "driver_entrance_activity";
    String orderServingFinish = "driver_order_serving_finish";
    // 上传录音的方式
    String audioUploadService = "driver_android_audio_upload_service";
    // H5入口变更的url
    String h5EntranceUrl = "h5_entrance_url";
    String recommendPassengerActivity = "hhdriver_recommend_passenger_activity";
    // 进入节能模式的时间
    String entrySavePowerModeTime = "time_of_entry_save_power_mode";

    String startTargetActivity = "driver_start_target_activity";

    // 无权限接单提示文案
    String noPermissionAlertText = "nopermission_alertText";
    // 麦克风无权限 接单提示文案
    String microphoneNoPermissionAlertText = "driver_microphone_nopermission_alertText_toggle";
    // 无SD卡权限 接单提示文案
    String noWriteSdcardPermissionAlertText = "no_write_sdcard_permission_alertText";
    String uploadUrlCheckToggle = "driver_upload_url_check_toggle";
    String goingEndChargePolicy = "hh_driver_going_endcharge_policy";



}
