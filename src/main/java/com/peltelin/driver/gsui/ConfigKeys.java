/*
 * Collects the string keys that name configuration values and toggles, and by extending SdkConfig
 * it also exposes the SDK's keys through the same type. Interface fields are implicitly public
 * static final, so these are compile-time constants with no behaviour of their own.
 */
package com.peltelin.driver.gsui;

import com.peltelin.driver.sdk.SdkConfig;

public interface ConfigKeys extends SdkConfig {
    String driverEntranceActivity = "driver_entrance_activity";
    String loginUidJudge = "driver_login_uid_judge";
    String h5EntranceUrl = "h5_entrance_url";
    /**
     * 是否展示悬浮框
     */
    String floatViewToggle = "driver_float_view_toggle";
    String driverStartTargetActivity = "driver_start_target_activity";
    String driverOrderServingFinish = "driver_order_serving_finish";
    String driverUploadUrlCheckToggle = "driver_upload_url_check_toggle";

    String androidAudioUploadService = "driver_android_audio_upload_service";

    /**
     * Constant names and stored values differ in case and prefix here, as dataTextSimple holds
     * Data_Text_simple, so search by the string value when tracing where a key is read.
     */
    String dataTextSimple = "Data_Text_simple";
    String gsQualificationTextSimple = "GS_Qualification_Text_simple";

    String mapBasemapGsQualification = "Map_basemap_GS_Qualification";
    /**
     * 判断，麦克风权限没有的时，是否需要弹出alertText   toggle
     */
    String microphoneNoPermissionAlertTextToggle = "driver_microphone_nopermission_alertText_toggle";
    /**
     * 没有内存读写权限的说明文案
     */
    String noWriteSdcardPermissionAlertText = "no_write_sdcard_permission_alertText";
    String recoveryTravel = "driver_recovery_travel";
    /**
     * 是否去定位权限
     */
    String checkLocationPermissionToggle = "driver_check_location_permission_toggle";

    /**
     * 无权限弹框的文案
     */
    String nopermissionAlertText = "nopermission_alertText";

    String timeOfEntrySavePowerMode = "time_of_entry_save_power_mode";

    String isUploadNow = "is_uploadNow";

    String isRecordCycle = "is_recordCycle";

    String recordCutImmediatelyToggle = "DiDriver_RecordingCutImmediately_Toggle";
}
