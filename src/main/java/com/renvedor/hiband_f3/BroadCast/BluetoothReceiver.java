/*
 * Turns the system Bluetooth adapter state broadcast into Handler messages for whoever created the
 * receiver. Once registered with makeFilter, it reads the new state from the intent. It posts
 * BLUETOOTH_STATE_ON when the adapter is on and BLUETOOTH_STATE_OFF as soon as it starts turning
 * off; the other states are only logged.
 */
package com.renvedor.hiband_f3.BroadCast;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.renvedor.hiband_f3.utils.L;

/**
 * 蓝牙系统广播
 */

public class BluetoothReceiver extends BroadcastReceiver {
    private Context mContext;
    /**
     * Must be non-null before an ON or TURNING_OFF state arrives, since both post to it; messages
     * run on this handler's thread.
     */
    private Handler mHandler;
    private final static String TAG = "BluetoothReceiver";
    //蓝牙打开
    public static final int BLUETOOTH_STATE_ON = 2000;
    //蓝牙关闭
    public static final int BLUETOOTH_STATE_OFF = 2001;


    public BluetoothReceiver(Context context,Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        L.e(TAG,"onReceive---------"+action);
        // ACTION_STATE_CHANGED is the only action makeFilter registers.
        switch (intent.getAction()) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // A missing extra defaults to 0, which matches none of the state cases below, so
                // nothing is posted.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_OFF:
                        L.e("onReceive---------STATE_OFF");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        L.e("onReceive---------STATE_ON");
                        // Message.obtain takes a Message from the shared pool, and sendMessage
                        // queues it on the handler.
                        Message onMsg = Message.obtain();
                        onMsg.what = BluetoothReceiver.BLUETOOTH_STATE_ON;
                        mHandler.sendMessage(onMsg);
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        L.e("onReceive---------STATE_TURNING_ON");
                        break;
                    // Off is reported at TURNING_OFF rather than STATE_OFF, so the handler hears
                    // it while the adapter is still shutting down.
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        L.e("onReceive---------STATE_TURNING_OFF");
                        Message offMsg = Message.obtain();
                        offMsg.what = BluetoothReceiver.BLUETOOTH_STATE_OFF;
                        mHandler.sendMessage(offMsg);
                        break;
                }
                break;

        }
    }

    public static IntentFilter makeFilter(){
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }
}
