/*
 * Base class for the app's activities. onCreate fixes portrait orientation, tints the status bar,
 * registers the activity with App, and caches the BleHelper, TitleManager, resources, inflater and
 * context for subclasses. When onStop finds the whole app in the background, it marks this
 * activity inactive and starts a one-second Handler tick. The next onResume of this activity stops
 * the tick and may reconnect to the saved band address. If more than 300 ticks have passed, that
 * onResume also calls DataManager.firstSynOrder.
 */
package com.renvedor.hiband_f3.base;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.umeng.analytics.MobclickAgent;
import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.BroadCast.BleIntentFilter;
import com.renvedor.hiband_f3.R;
import com.renvedor.hiband_f3.ble.BLEService;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.manager.DataManager;
import com.renvedor.hiband_f3.manager.TitleManager;
import com.renvedor.hiband_f3.ui.CheckPermissionsActivity;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.utils.SystemStatusUtil;

import java.util.List;

public class BaseActivity extends CheckPermissionsActivity {
    private String TAG = BaseActivity.class.getSimpleName();
    protected App app;
    protected BleHelper bleHelper;
    protected BLEService bleService;
    protected TitleManager titleManager;
    protected Resources rs;
    protected LayoutInflater inflater;
    protected Context ct;
    /**
     * Starts true, so the first onResume after creation skips the reconnect path.
     */
    protected boolean isActive = true;
    /**
     * Ticks counted by runnableBack, about one per second, while the app is in the background;
     * onResume compares it against 300.
     */
    private int backTimerIndex = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SystemStatusUtil.setTranslucentStatus(this, R.color.colorStyle);
        super.onCreate(savedInstanceState);
        app = App.getInstance();
        app.addActivity(this);
        bleHelper = app.getBleHelper();
        titleManager = new TitleManager(this);
        rs = getResources();
        inflater = LayoutInflater.from(this);
        ct = this;
        L.e(TAG, "----onCreateActivity");

    }

    /**
     * Registers the receiver with the GATT update filter from BleIntentFilter, so subclasses need
     * no filter of their own.
     */
    protected void registerReceiver(BroadcastReceiver receiver) {
        registerReceiver(receiver, BleIntentFilter.makeGattUpdateIntentFilter());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, which brackets the analytics session of
        // this activity.
        MobclickAgent.onResume(this);
        L.e(TAG, "onResume");
        L.e(TAG, "isActive--" + isActive);
        if (!isActive) {
            /*重新连接*/
            bleService = BLEService.getInstance();
            if (bleService != null) {
                String address = (String) SharedUtil.getParam(ct, "reserve_address", "");
                int isUpadted = (int) SharedUtil.getParam(ct, "ble_mode", 0);
                L.e(TAG, "address--" + address);
                // Reconnects only if a BLEService instance exists, reserve_address is non-empty,
                // the connection state is below 2 and ble_mode is 0. Before connect, the retry
                // count is zeroed and any running reconnection is stopped.
                if (!TextUtils.isEmpty(address) && BleHelper.mConnectionState < 2 && isUpadted == 0) {
                    BLEService.reconnectionCount = 0;//重连计数清零
                    bleService.stopReconnection();
                    bleService.connect(address);
                }
            }
            isActive = true;
            if (runnableBack != null) {
                handlerBack.removeCallbacks(runnableBack);
            }
            // Example: six minutes away gives about 360 ticks, which is over 300, so firstSynOrder
            // runs if the state is above 2 and the count goes back to 0. Two minutes gives about
            // 120 ticks, no call, and the count is left as it is.
            if (backTimerIndex > 300) {
                if (BleHelper.mConnectionState > 2) {
                    DataManager.firstSynOrder(BaseActivity.this);
                }
                backTimerIndex = 0;
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Moving between this app's own activities keeps it in the foreground, so the tick starts
        // only when the whole app leaves.
        if (!isAppOnForeground()) {
            isActive = false;
            // Each stay in the background is counted from zero.
            backTimerIndex = 0;
            handlerBack.postDelayed(runnableBack, 1000);
            Log.e(TAG, "" + isActive);
        }
        L.e(TAG, "onStopMainActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.e(TAG, "onDestroyActivity");
        app.removeActivity(this);
        // The background counter started in onStop ends with the activity.
        handlerBack.removeCallbacks(runnableBack);
    }

    /**
     * True only when a running process named like the package has IMPORTANCE_FOREGROUND; a null
     * process list gives false.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        boolean isActiviey = false;
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return isActiviey;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isActiviey = true;
                break;
            }
        }
        return isActiviey;
    }

    Handler handlerBack = new Handler();
    /**
     * Reposts itself every 1000 ms before counting, so it keeps running until onResume or
     * onDestroy removes it.
     */
    Runnable runnableBack = new Runnable() {
        @Override
        public void run() {
            try {
                handlerBack.postDelayed(this, 1000);
                backTimerIndex++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
