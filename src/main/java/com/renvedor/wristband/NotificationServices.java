/*
 * Forwards newly posted notifications from a fixed set of messaging app packages to the connected
 * wristband over BLE. setGetData reads the title and text, joins them as "title:text" and passes
 * them to setOrder. setOrder picks a header, phone and message-type pattern by package name, then
 * setData_fram splits the text into frames with ParseMessagePush.getNumberFrame. It sends each
 * frame only when the BLE connection state is at least 4 and the "message_push" preference is
 * true. Removed notifications are ignored. Packages outside the list produce no traffic.
 */
package com.renvedor.wristband;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.bean.ANCSMessage;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.ble.parse.ParseMessagePush;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.SharedUtil;

import java.util.List;
import java.util.Map;

/**
 * 通知服务监听
 * 需要手机设置允许个人信息获取用户信息（授权），
 * 另外 AndroidMenifest 需要注册
 */

public class NotificationServices extends NotificationListenerService {
    private String TAG = "NotificationServices";
    /**
     * The value set here is overwritten by each posted notification before it is read.
     */
    private String packgeName = "notifyPackgeName";

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Runs for every posted notification. Filtering by app happens later, in setOrder.
        setGetData(getBaseContext(), sbn);

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    /**
     * Both title and text must be present. For example, title "Ann" and text "hi" become "Ann:hi".
     * A notification missing either one is logged and dropped.
     */
    public void setGetData(Context context,StatusBarNotification sbn){
        packgeName = sbn.getPackageName();
        Notification mNotification = sbn.getNotification();
        if (mNotification != null){
            Bundle extras = mNotification.extras;
            // Title and text may be styled CharSequences, which getString would read as null.
            CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
            CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
            String notify_title = title == null ? null : title.toString();
            String notify_text = text == null ? null : text.toString();

            L.e("notify", notify_title + ":" + notify_text);
            if (notify_title != null && notify_text != null){
                setOrder(context, packgeName, notify_title + ":" + notify_text);
            }
        }
    }

    /**
     * Always returns a new ANCSMessage. When the package matches none of the branches, its fields
     * stay unset and nothing is sent. Several packages share one type setter, so they appear as
     * the same message type on the device. Comparisons are exact and case-sensitive.
     */
    public ANCSMessage setOrder(Context context, String packgeName, String data){

        ANCSMessage ancsMessage = new ANCSMessage();
        if (packgeName.equals("com.tencent.mm")){
            setWqAncs(ancsMessage);
            setData_fram(context,ancsMessage,data);
        }else if (packgeName.equals("com.tencent.mobileqq")){
            setQQAncs(ancsMessage);
            setData_fram(context,ancsMessage,data);
        }else if (packgeName.equals("com.tencent.qqlite")){
            setQQAncs(ancsMessage);
            setData_fram(context,ancsMessage,data);
        }else if (packgeName.equals("com.tencent.tim")){
            setQQAncs(ancsMessage);
            setData_fram(context,ancsMessage,data);
        }else if (packgeName.equals("com.tencent.mobileqqi")){
            setQQAncs(ancsMessage);
            setData_fram(context,ancsMessage,data);
        }else if (packgeName.equals("com.facebook.katana")){
            setFaceBook(ancsMessage);
            setData_fram(context,ancsMessage,data);
        }else if (packgeName.equals("com.facebook.orca")){
            setFaceBook(ancsMessage);
            setData_fram(context,ancsMessage,data);
        }else if (packgeName.equals("com.twitter.android")){
            setTwitter(ancsMessage);
            setData_fram(context,ancsMessage,data);
        }else if (packgeName.equals("com.whatsapp")){
            setWhatapp(ancsMessage);
            setData_fram(context,ancsMessage,data);
        }else if (packgeName.equals("com.instagram.android")){
            setInstagram(ancsMessage);
            setData_fram(context,ancsMessage,data);
        }
        return ancsMessage;
    }

    /**
     * Fills one ANCSMessage with each frame's index, frame count and payload in turn. Each frame
     * is sent before the next overwrites those fields, so the frames go out in the order
     * getNumberFrame lists them. An empty list sends nothing.
     */
    public void setData_fram(Context context,ANCSMessage ancsMessage, String data){
        List<Map<String,String>> myList = ParseMessagePush.getNumberFrame(data);
        for (Map<String, String> as : myList) {
            ancsMessage.setFrame_index(as.get("index_frame"));
            ancsMessage.setFrame_number(as.get("number_frame"));
            ancsMessage.setData(as.get("index_data"));
            // The preference is read again for every frame, so turning pushes off takes effect
            // partway through a multi-frame message.
            boolean isPush = (boolean) SharedUtil.getParam(this,"message_push",false);
            // When the state is below 4 or pushes are off, the frame is built but neither sent nor
            // logged.
            if(BleHelper.mConnectionState >= 4 && isPush){
                App.getInstance().getBleHelper().sendData(context,ParseMessagePush.sendAncs(ancsMessage));
                L.e("notify_packgeName", ParseMessagePush.sendAncs(ancsMessage));
            }
        }
    }

    /**
     * Shares the header with the app setters but uses its own phone pattern, "00000010", and type
     * "00000000".
     */
    public void setMmsAncs(ANCSMessage ancsMessage){
        ancsMessage.setHeader("BB6110");
        ancsMessage.setPhone("00000010");
        ancsMessage.setMessage_type("00000000");
    }
    /**
     * Like the other app setters, this one keeps header "BB6110" and phone "00000000" and changes
     * only the message-type pattern, which differs for each app family.
     */
    public void setWqAncs(ANCSMessage ancsMessage){
        ancsMessage.setHeader("BB6110");
        ancsMessage.setPhone("00000000");
        ancsMessage.setMessage_type("00000001");
    }

    public void setQQAncs(ANCSMessage ancsMessage){
        ancsMessage.setHeader("BB6110");
        ancsMessage.setPhone("00000000");
        ancsMessage.setMessage_type("00000010");
    }
    public void setFaceBook(ANCSMessage ancsMessage){
        ancsMessage.setHeader("BB6110");
        ancsMessage.setPhone("00000000");
        ancsMessage.setMessage_type("00000100");
    }
    public void setTwitter(ANCSMessage ancsMessage){
        ancsMessage.setHeader("BB6110");
        ancsMessage.setPhone("00000000");
        ancsMessage.setMessage_type("00001000");
    }

    public void setWhatapp(ANCSMessage ancsMessage){
        ancsMessage.setHeader("BB6110");
        ancsMessage.setPhone("00000000");
        ancsMessage.setMessage_type("00010000");
    }
    public void setInstagram(ANCSMessage ancsMessage){
        ancsMessage.setHeader("BB6110");
        ancsMessage.setPhone("00000000");
        ancsMessage.setMessage_type("00100000");
    }
}
