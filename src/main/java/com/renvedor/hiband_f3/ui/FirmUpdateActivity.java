/*
 * Drives a firmware update of the paired band over Bluetooth through the Nordic DFU library and
 * shows its progress. onCreate registers a broadcast receiver and reads the stored device address
 * and name. If the stored ble_mode is 0 it turns on notifications and waits for an
 * "action.dfu.start" broadcast; otherwise it starts the DFU service at once, and in both cases it
 * holds a screen wake lock. Progress callbacks, registered only between onResume and onPause,
 * update the text views and ring bar and move upgradestatus through its states. Two delayed
 * runnables, at 60 s and 300 s, read that status and finish the screen, storing a new ble_mode, if
 * the update has not begun or has not succeeded.
 */
package com.renvedor.hiband_f3.ui;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.base.BaseActivity;
import com.renvedor.hiband_f3.ble.BLEService;
import com.renvedor.hiband_f3.ble.MacAddressChange;
import com.renvedor.hiband_f3.dfu.DFUService;
import com.renvedor.hiband_f3.utils.FileUtils;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.utils.T;
import com.renvedor.hiband_f3.widget.RoundProgressBar;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * 手环固件升级
 */
public class FirmUpdateActivity extends BaseActivity {
    /**
     * Refers to the same view as statusTxt, which initView looks up again by the same id; the
     * listener callbacks write only through statusTxt.
     */
    @InjectView(R.id.upgrade_status_txt) TextView upgradeStatusTxt;
    private TextView statusTxt;
    private TextView txt_des;
    private String mDeviceAddress;
    private String mDeviceName;
    private RoundProgressBar progressBar;
    /**
     * Values kept in upgradestatus: it starts at START_UPGRAD, becomes UPGRADING on the first
     * progress callback, UPGRADE_FAULT on error and UPGRADE_SUCCESS on completion, and the two
     * timeout runnables decide whether to finish by comparing against these.
     */
    private static int START_UPGRAD = 0x04;
    private static int UPGRADING = 0x05;
    private static int UPGRADE_FAULT = 0x06;
    private static int UPGRADE_SUCCESS = 0x07;
    private int upgradestatus = START_UPGRAD;
    /**
     * Path of the firmware zip, read from the dfu_path preference in updateVersion; it stays empty
     * until then.
     */
    private String path = "";
    private PowerManager pManager;
    private PowerManager.WakeLock mWakeLock;
    private String TAG = FirmUpdateActivity.class.getSimpleName();
    private boolean isUpload = false;
    private int mode;
    /**
     * Runs both timeout runnables; onDestroy removes them from this handler so they cannot fire
     * after the screen is gone.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the update can be requested, because when ble_mode is
        // 0 the update only starts once this receiver gets action.dfu.start.
        registerReceiver(myrecevier);
        setContentView(R.layout.activity_update);
        ButterKnife.inject(this);
        initView();
        checkUpdateMode();
        // Example: at 60 s the screen is closed unless progress has been reported, and at 300 s it
        // is closed unless onDfuCompleted has run, so a transfer stuck at 80 % is ended by the
        // second runnable.
        mHandler.postDelayed(timeoutRunnable, 60*1000);
        mHandler.postDelayed(timeout1Runnable, 300*1000);
    }

    /**
     * 初始化
     */
    public void initView() {
        statusTxt = (TextView) findViewById(R.id.upgrade_status_txt);
        txt_des = (TextView) findViewById(R.id.txt_des);
        progressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar);
        // Address and name stored under reserve_address and reserve_name; both are empty strings
        // when nothing was stored.
        mDeviceAddress= (String) SharedUtil.getParam(this,"reserve_address","");
        mDeviceName = (String) SharedUtil.getParam(this,"reserve_name","");
    }

    /**
     * 检测固件升级模式
     */
    private void checkUpdateMode() {
        // Example: a stored 0 is changed to 1, notifications are enabled and the update waits for
        // the broadcast; any other value, such as 1 left by an earlier attempt or 2 stored by
        // timeout1Runnable, goes straight to updateVersion.
        mode= (Integer) SharedUtil.getParam(this,"ble_mode", 0);
        if(mode == 0){
            SharedUtil.setParam(this,"ble_mode", 1);
            L.e(TAG,"使能开始");
            bleHelper.enableTXNotification(BLEService.CONNECT_MODE);//通知打开
        }else {
            updateVersion();
        }
        // The wake lock is taken in both branches and held until onDestroy, keeping the screen
        // bright; ON_AFTER_RELEASE keeps it lit for a short time after release.
        pManager = ((PowerManager) getSystemService(Context.POWER_SERVICE));
        mWakeLock = this.pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
        mWakeLock.acquire();
    }


    public void updateVersion(){
        path= (String) SharedUtil.getParam(this,"dfu_path","");
        if(!TextUtils.isEmpty(path)){
            L.e(TAG,"----"+ FileUtils.fileIsExists(path));
        }
        // The service is started only when a path is stored and the file exists; the address is
        // first passed through MacAddressChange.macAddressAdd, and the service then reports back
        // through mDfuProgressListener.
        if (!TextUtils.isEmpty(path) && FileUtils.fileIsExists(path)) {
            L.e(TAG, "path--" + path);
            L.e(TAG, "mDeviceName--" + mDeviceName);
            L.e(TAG, "mode--" + mode);
            String deviceAddress= MacAddressChange.macAddressAdd(mDeviceAddress);
            L.e(TAG, "deviceAddress--" + deviceAddress);
            // Builds the request from the zip at path and the stored name: the bond is not kept,
            // DFU is not forced, the service's own notification is turned off and buttonless
            // Secure DFU is allowed; DFUService is the service class the library starts.
            new DfuServiceInitiator(deviceAddress)
                    .setDeviceName(mDeviceName)
                    .setKeepBond(false)
                    .setForceDfu(false)
                    .setDisableNotification(true)
                    .setPacketsReceiptNotificationsEnabled(true)
                    .setPacketsReceiptNotificationsValue(0)
                    .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                    .setZip(path)
                    .start(this, DFUService.class);
        } else {
            // Without a usable file the stored update details are cleared, show_update is set to
            // false and a toast is shown; upgradestatus stays START_UPGRAD, so timeoutRunnable
            // closes the screen after 60 s.
            SharedUtil.setParam(ct, "check_version", "");
            SharedUtil.setParam(ct, "verDescription", "");
            SharedUtil.setParam(ct, "version_size", "");
            SharedUtil.setParam(ct, "dfu_path", "");
            SharedUtil.setParam(ct, "show_update", false);
            T.showCenter(this,getResources().getString(R.string.dfu_not_file));
        }
    }

    /***
     * 创建一个runnable，在指定的时间没进行升级则退出
     */
    Runnable timeoutRunnable = new Runnable() {

        @Override
        public void run() {
            // Runs once, 60 s after onCreate. Any progress callback has moved the status to
            // UPGRADING, which makes this a no-op; otherwise ble_mode is reset to 0 before
            // finishing, so the next visit enables notifications again first.
            L.e(TAG,"upgradestatus--"+ upgradestatus);
            if (upgradestatus == START_UPGRAD||upgradestatus == UPGRADE_FAULT) {
                //进入升级模式失败
                L.e(TAG, "未进入升级模式");
                SharedUtil.setParam(ct, "ble_mode", 0);
                finish();
            }
        }
    };

    /***
     * 创建一个runnable，在指定的时间未升级成功则退出
     */
    Runnable timeout1Runnable = new Runnable() {

        @Override
        public void run() {
            // Runs once, 300 s after onCreate. Unless onDfuCompleted has set UPGRADE_SUCCESS,
            // ble_mode becomes 2, so the next checkUpdateMode skips the notification step and
            // calls updateVersion directly.
            if (upgradestatus != UPGRADE_SUCCESS) {
                //升级失败
                L.e(TAG, "升级失败");
                SharedUtil.setParam(ct, "ble_mode", 2);
                finish();
            }
        }
    };


    public BroadcastReceiver myrecevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only action.dfu.start is acted on; it completes the ble_mode 0 path by starting the
            // DFU service, and any other action is ignored.
            switch (action) {
                case "action.dfu.start":
                    L.e(TAG, "进入DFU模式");
                    updateVersion();
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * Callbacks from the DFU service; most post their view changes through runOnUiThread, and the
     * connected, process-started and disconnected events do nothing.
     */
    public DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    statusTxt.setText(R.string.dfu_status_connecting);
                }
            });
        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    statusTxt.setText(R.string.dfu_status_starting);
                }
            });
        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    statusTxt.setText(R.string.dfu_status_switching_to_dfu);
                }
            });
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent,
                                      final float speed, final float avgSpeed,
                                      final int currentPart, final int partsTotal) {
            // Example: percent 42 sets the ring bar to 42 and txt_des to "42%". Setting UPGRADING
            // here is what makes timeoutRunnable do nothing, and at 100 ble_mode is reset to 0
            // even before onDfuCompleted arrives.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    statusTxt.setText(getResources().getString(R.string.dfu_status_uploading));
                    progressBar.setProgress(percent);
                    txt_des.setText(percent + "%");
                    L.e(TAG, "onProgressChangedprogress:" + percent + "%");
                    upgradestatus = UPGRADING;
                    if (percent == 100) {
                        SharedUtil.setParam(ct, "ble_mode", 0);
                        L.e(TAG, "100---onDfuCompleted---");
                    }
                }
            });
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    statusTxt.setText(R.string.dfu_status_validating);
                }
            });
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    statusTxt.setText(R.string.dfu_status_disconnecting);
                }
            });
        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            L.e(TAG, "onDfuCompleted---");
            // UPGRADE_SUCCESS makes timeout1Runnable do nothing, and ble_mode 0 means the next
            // update begins with the notification step again.
            upgradestatus = UPGRADE_SUCCESS;
            statusTxt.setText(R.string.dfu_status_completed);
            SharedUtil.setParam(ct, "ble_mode", 0);
            // After 200 ms the success broadcast is sent and MainActivity is opened with
            // ota_sucess true; intentCompleted also finishes this screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    broadUploadCast("android.upload.success");//升级成功
                    isUpload=true;
                    intentCompleted(isUpload);
                    L.e(TAG, "--" + FileUtils.fileIsExists(path));
                }
            }, 200);
        }

        // upgradestatus is left unchanged on abort, so the timeout runnables still decide when the
        // screen closes and which ble_mode is stored.
        @Override
        public void onDfuAborted(final String deviceAddress) {
            broadUploadCast("android.upload.fail");
            Message msg = Message.obtain();
            msg.what = 17;
            mHandler.sendMessage(msg);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txt_des.setText(R.string.dfu_status_aborted);
                }
            });

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    nm.cancel(283);
                }
            }, 200);
        }

        // UPGRADE_FAULT only matters to timeoutRunnable when the error arrives within the first 60
        // s; after that, timeout1Runnable closes the screen at 300 s and stores ble_mode 2.
        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            // The failure is reported; the screen stays open until one of the timeouts fires.
            upgradestatus = UPGRADE_FAULT;
            broadUploadCast("android.upload.fail");

        }
    };



    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so DFU events that arrive while the screen is
        // paused do not reach this listener.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);

    }


    @Override
    protected void onPause() {
        super.onPause();
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both runnables stops them from writing ble_mode or calling finish after
        // destruction; the wake lock taken in checkUpdateMode is released after this.
        mHandler.removeCallbacks(timeoutRunnable);
        mHandler.removeCallbacks(timeout1Runnable);
        if (mWakeLock != null)
            mWakeLock.release();
        if (myrecevier != null) {
            unregisterReceiver(myrecevier);
        }

    }

    /**
     * boolean值传递页面
     * @param isUpload
     */
    public void intentCompleted(boolean isUpload){
        // Opens MainActivity with the flag under the extra key ota_sucess and then closes this
        // screen; within this class it is called only from onDfuCompleted, with true.
        Intent intent_activity = new Intent(FirmUpdateActivity.this,
                MainActivity.class);
        intent_activity.putExtra("ota_sucess", isUpload);
        startActivity(intent_activity);
        finish();
    }

    /**发送一个action**/
    public void broadUploadCast(String action){
        // Sends a broadcast that carries only the action; this class uses it with
        // android.upload.success and android.upload.fail.
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown: it returns true, marking the key handled,
        // only when BLEService.mode is 0, and all other keys keep the default handling.
        if (keyCode ==KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键   onKeyDown()");
            return BLEService.mode==0;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
