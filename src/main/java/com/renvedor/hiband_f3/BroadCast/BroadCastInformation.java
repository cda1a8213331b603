/*
 * Holds the action strings that the app's broadcasts are sent and filtered by. Sender and receiver
 * must use the same constant, because an IntentFilter matches the action text exactly.
 */
package com.renvedor.hiband_f3.BroadCast;

public class BroadCastInformation {

    /**
     * Each value must stay distinct: receivers switch on these constants, and two equal strings
     * would be a duplicate case label.
     */
    public static final String ACTION_GATT_CONNECTED = "action.service.connected";
    public static final String ACTION_GATT_DISCONNECTED = "action.service.disconnected";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "action.service.discovered";
    public static final String ACTION_DATA_AVAILABLE = "action.service.available";
    public static final String ACTION_DATA_SYNCHRONIZATION_START = "action.data.Synchronization_start";
    public static final String ACTION_DATA_SYNCHRONIZATION_FINISH = "action.data.Synchronization_finish";
    public static final String SYNCHRONIZE_HEARTRATE_SUCCESS = "synchronize_heartRate_success";
    public static final String SYNCHRONIZE_HEARTRATE_FAULT = "synchronize_heartRate_fault";
    public static final String SYNCHRONIZE_UV_SUCCESS = "synchronize_uv_success";

    /**
     * This value is the platform's SMS-received action, not an app-defined name, so a receiver
     * filtering on it hears system SMS broadcasts.
     */
    public static final String ACTION_FILTER_MESSAGE = "android.provider.Telephony.SMS_RECEIVED";
    public static final String ACTION_RECIVER_DATA = "action.reciver.data";
    public static final String ACTION_PUSH_DATA = "action.push.data";
    public static final String ACTION_DFU_START = "action.dfu.start";
    public static final String ACTION_GATT_SERVICES_FAILD = "action.service.discovered.failed";
    public static final String ACTION_RECIVER_PROGRESS = "action.reciver.progress";
    public static final String ACTION_UPLOAD_SUCCESS = "android.upload.success";
    public static final String ACTION_UPLOAD_FAIL = "android.upload.fail";
    public static final String FIRMWARE_UPGRADE = "action.reciver.firmware_upgrade";
    public static final String ACTION_ClEAR_DATA = "android.action.clear.data";
}
