/*
 * Forwards each incoming SMS to the connected band. On the SMS-received broadcast it builds a
 * notification for each PDU and names the sender from contacts, falling back to the number. It
 * then splits "name:body" into frames with ParseMessagePush and sends each frame over BLE when the
 * message_push setting is on.
 */
package com.renvedor.hiband_f3.BroadCast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.bean.ANCSMessage;
import com.renvedor.hiband_f3.ble.parse.ParseMessagePush;
import com.renvedor.hiband_f3.utils.DataUtil;
import com.renvedor.hiband_f3.utils.SharedUtil;

import java.util.List;
import java.util.Map;

public class EmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals(BroadCastInformation.ACTION_FILTER_MESSAGE)){
            if(App.getInstance().getBleHelper().mConnectionState!=0) {
                Bundle bundle = intent.getExtras();
                ANCSMessage ancsMessage;

                if (bundle != null) {
                    Object[] smsObj = (Object[]) bundle.get("pdus");
                    // One notification is built per PDU, so a text delivered in two segments
                    // reaches the band as two separate pushes.
                    for (Object object : smsObj) {
                        SmsMessage sms = SmsMessage.createFromPdu((byte[]) object);

                        ancsMessage = new ANCSMessage();
                        setMmsAncs(ancsMessage);

                        String messageName = DataUtil.getContactName(context, sms.getOriginatingAddress());
                        // An unknown sender falls back to the number: with no contact match,
                        // sender 5551234 and body "Hi" become "5551234:Hi".
                        if(messageName == null || messageName.equals("")){
                            messageName = sms.getOriginatingAddress();
                        }

                        setDataFram(context, ancsMessage, messageName + ":" + sms.getDisplayMessageBody());
                    }

                }


            }

        }

    }

    public void setDataFram(Context context,ANCSMessage ancsMessage,String data){
        List<Map<String,String>> myList = ParseMessagePush.getNumberFrame(data);
        boolean isPush = (boolean)SharedUtil.getParam(context,"message_push",false);

        // One ANCSMessage is reused for all frames, and each pass overwrites index, count and
        // data, so sendAncs must encode it before the next pass.
        for (Map<String,String> as:myList){
            ancsMessage.setFrame_index(as.get("index_frame"));
            ancsMessage.setFrame_number(as.get("number_frame"));
            ancsMessage.setData(as.get("index_data"));

            if(isPush){
                App.getInstance().getBleHelper().sendData(context, ParseMessagePush.sendAncs(ancsMessage));
            }
        }
    }

    /**
     * Fixed header, phone and type values; the phone field here differs from the one the call
     * receiver sets.
     */
    public void setMmsAncs(ANCSMessage ancsMessage){
        ancsMessage.setHeader("BB6110");
        ancsMessage.setPhone("00000010");
        ancsMessage.setMessage_type("00000000");
    }

    public IntentFilter makIntentFilter(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadCastInformation.ACTION_FILTER_MESSAGE);
        // Priority 9999 places this receiver ahead of lower-priority ones when the SMS broadcast
        // is delivered in order.
        intentFilter.setPriority(9999);
        return intentFilter;
    }
}
