/*
 * Single shared entry point that turns band data strings into sport beans through the Parse
 * classes. It also sends a sport goal back through the app's BleHelper. The last parsed total,
 * detail and upload results are kept in fields and returned by the getters.
 */
package com.renvedor.hiband_f3.bean;

import android.content.Context;

import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.ble.BleHelper;
import com.renvedor.hiband_f3.ble.parse.ParseSportCurrent;
import com.renvedor.hiband_f3.ble.parse.ParseSportDetail;
import com.renvedor.hiband_f3.ble.parse.ParseSportGoal;
import com.renvedor.hiband_f3.ble.parse.ParseSportTotal;

public class CommendManager {

    private static CommendManager commendManager = new CommendManager();
    private TotalSportBean actualRunning;
    private DetailSportBean detailRunning;
    private UploadSportBean uploadRuning;

    public static CommendManager getManager() {
        return commendManager;
    }

    public SportGoal getSportGoal(String data) {
        SportGoal sportGoal = ParseSportGoal.getGoal(data);
        return sportGoal;
    }

    public void setSportGoal(Context context, SportGoal sportGoal) {
        BleHelper bleHelper = App.getInstance().getBleHelper();
        // Encodes the goal with ParseSportGoal and sends the result with the given context.
        bleHelper.sendData(context, ParseSportGoal.sendGoal(sportGoal));
    }

    public TotalSportBean getActualRunning(String data) {
        actualRunning = ParseSportTotal.getTotalSport(data);
        return actualRunning;
    }

    public DetailSportBean getDetailRunning(String dates,String data) {

        // Only data starting with BBB710 is parsed. Other prefixes return the previous detail
        // result, or null before the first match. Data shorter than 6 characters throws
        // StringIndexOutOfBoundsException.
        String isDetail = data.substring(0, 6);
        switch (isDetail) {
            case "BBB710":
                detailRunning=ParseSportDetail.getDetailSport(dates,data);
                break;
            default:
                break;
        }
        return detailRunning;
    }

    public UploadSportBean getUploadRuning(String data) {
        uploadRuning = ParseSportCurrent.getUploadSport(data);
        return uploadRuning;
    }

    public void setUploadRuning(UploadSportBean uploadRuning) {
        this.uploadRuning = uploadRuning;
    }
}
