/*
 * Pushes the caller's name or number to the band when an incoming call starts ringing. Each
 * PHONE_STATE broadcast reads the call state from TelephonyManager. Static fields remember whether
 * the last call was incoming across broadcasts, so later OFFHOOK and IDLE states can be tied to an
 * earlier RINGING. The name is split into frames by ParseMessagePush, and each frame is sent only
 * while the BLE link is up and message_push is on.
 */
package com.renvedor.hiband_f3.BroadCast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.bean.ANCSMessage;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.ble.parse.ParseMessagePush;
import com.renvedor.hiband_f3.utils.DataUtil;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.SharedUtil;

import java.util.List;
import java.util.Map;

public class PhoneStateReceiver extends BroadcastReceiver {

    public static final String B_PHONE_STATE="android.intent.action.PHONE_STATE";
    /**
     * Static, so the value outlives this receiver instance and is seen by the next broadcast; it
     * is set true on RINGING and false on an outgoing call.
     */
    private static boolean incomingFlag = false;
    private static String incoming_number = "";
    private static final String TAG = "PhoneStatReceiver";
    private static String phoneName = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(
                Intent.ACTION_NEW_OUTGOING_CALL)) {
            incomingFlag = false;
            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Log.i(TAG, "call OUT:" + phoneNumber);

        } else {
            // The state comes from TelephonyManager, not from the intent, so it reflects the call
            // state at the moment this runs.
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    incomingFlag = true;
                    incoming_number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    L.e(TAG,"RINGINGNumber:"+incoming_number);
                    // With no number in the extra nothing is pushed, though the flag and stored
                    // number are still updated.
                    if(incoming_number!=null){
                        phoneName = DataUtil.getContactName(context,incoming_number);
                        // An unsaved caller 5551234 is pushed as "5551234".
                        if(TextUtils.isEmpty(phoneName)){
                            phoneName = incoming_number;
                        }
                        setPhoneNumber(context,phoneName);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (incomingFlag) {
                        Log.i(TAG, "incoming ACCEPT :" + incoming_number);

                    }
                    break;

                case TelephonyManager.CALL_STATE_IDLE:
                    if (incomingFlag) {
                        Log.i(TAG, "incoming IDLE");

                    }
                    break;
            }
        }
    }

    /**
     * Sends the call notification as a side effect; the returned message holds the last frame's
     * index, count and data.
     */
    public ANCSMessage setPhoneNumber(Context context,String data){
        ANCSMessage ancsMessage = new ANCSMessage();
        ancsMessage.setHeader("BB6110");
        ancsMessage.setPhone("00000001");
        ancsMessage.setMessage_type("00000000");
        setDataFram(context,ancsMessage,data);
        return ancsMessage;
    }

    public void setDataFram(Context context,ANCSMessage ancsMessage,String data){
        List<Map<String,String>> myList = ParseMessagePush.getNumberFrame(data);
        boolean isPush = (boolean)SharedUtil.getParam(context,"message_push",false);

        for (Map<String,String> as:myList){
            ancsMessage.setFrame_index(as.get("index_frame"));
            ancsMessage.setFrame_number(as.get("number_frame"));
            ancsMessage.setData(as.get("index_data"));

            // The connection state is re-read for each frame, so frames after the state reads 0
            // are not sent.
            if(BleHelper.mConnectionState!=0&&isPush) {
                App.getInstance().getBleHelper().sendData(context, ParseMessagePush.sendAncs(ancsMessage));
            }
        }
    }

    public IntentFilter makIntentFilter(){
        Log.i(TAG, "registerIt");
        IntentFilter it = new IntentFilter();
        it.addAction(B_PHONE_STATE);
        it.setPriority(Integer.MAX_VALUE);
        // This second setPriority replaces the first, so the filter ends at 9999.
        it.setPriority(9999);

        return it;
    }

}
