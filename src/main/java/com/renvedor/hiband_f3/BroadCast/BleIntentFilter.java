/*
 * Builds the intent filter for the band's connection, sync, upload and firmware broadcasts, and
 * holds a receiver for them. The static filter and the inner receiver are separate objects, so
 * whoever registers myreceiver decides which filter it gets. Only the SMS case in the receiver
 * does any work. When the BLE link is up, that case decodes each PDU of the incoming text and logs
 * the sender and body; every other action is accepted and ignored.
 */
package com.renvedor.hiband_f3.BroadCast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.renvedor.hiband_f3.App;

public class BleIntentFilter {

    /**
     * Created once per instance in the constructor; it keeps the context passed in here, not the
     * one later passed to onReceive.
     */
    public Myreceiver myreceiver;

    public BleIntentFilter(Context context){
        myreceiver = new Myreceiver(context);
    }

    /**
     * 注册广播
     */
    public static IntentFilter makeGattUpdateIntentFilter() {
        // The registered receiver gets only the actions added here; any other action never reaches
        // onReceive through this filter.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadCastInformation.ACTION_GATT_CONNECTED);
        intentFilter.addAction(BroadCastInformation.ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(BroadCastInformation.ACTION_GATT_SERVICES_DISCOVERED);
        intentFilter.addAction(BroadCastInformation.ACTION_DATA_AVAILABLE);
        intentFilter.addAction(BroadCastInformation.ACTION_DATA_SYNCHRONIZATION_START);
        intentFilter.addAction(BroadCastInformation.ACTION_DATA_SYNCHRONIZATION_FINISH);
        intentFilter.addAction(BroadCastInformation.ACTION_RECIVER_DATA);
        intentFilter.addAction(BroadCastInformation.SYNCHRONIZE_HEARTRATE_SUCCESS);
        intentFilter.addAction(BroadCastInformation.SYNCHRONIZE_UV_SUCCESS);
        intentFilter.addAction(BroadCastInformation.ACTION_PUSH_DATA);
        intentFilter.addAction(BroadCastInformation.ACTION_DFU_START);
        intentFilter.addAction(BroadCastInformation.ACTION_GATT_SERVICES_FAILD);
        intentFilter.addAction(BroadCastInformation.ACTION_RECIVER_PROGRESS);
        intentFilter.addAction(BroadCastInformation.ACTION_UPLOAD_SUCCESS);
        intentFilter.addAction(BroadCastInformation.ACTION_UPLOAD_FAIL);

        // These literal names sit beside the constant-based ones above, so a broadcast carrying
        // either action string matches.
        intentFilter.addAction("bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("bluetooth.le.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("bluetooth.le.enable_tx_notification");
        intentFilter.addAction(BroadCastInformation.FIRMWARE_UPGRADE);
        intentFilter.addAction(BroadCastInformation.ACTION_ClEAR_DATA);
        return intentFilter;
    }

    public class Myreceiver extends BroadcastReceiver{

        Context context;
        public Myreceiver(Context _context){
            context = _context;
        }

        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            // A switch on a String calls hashCode on it, so a null action throws
            // NullPointerException.
            switch (action){
                case BroadCastInformation.ACTION_GATT_CONNECTED:break;
                case BroadCastInformation.ACTION_GATT_DISCONNECTED:
                    break;
                case BroadCastInformation.ACTION_GATT_SERVICES_DISCOVERED:
                    break;
                case BroadCastInformation.ACTION_RECIVER_DATA:
                    break;
                case BroadCastInformation.ACTION_FILTER_MESSAGE:
                    // Any nonzero connection state lets the SMS be read; at 0 it is dropped
                    // unread.
                    if(App.getInstance().getBleHelper().mConnectionState!=0) {
                        Bundle bundle = intent.getExtras();
                        if (bundle != null) {
                            // The pdus extra holds one byte array per SMS segment, so a text split
                            // into two parts logs two entries.
                            Object[] smsObj = (Object[]) bundle.get("pdus");
                            for (Object object : smsObj) {
                                SmsMessage sms = SmsMessage.createFromPdu((byte[]) object);
                                Log.i("短信", "number:" + sms.getOriginatingAddress()
                                        + "   body:" + sms.getDisplayMessageBody());


                            }
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    }
}
